/*
 * Builds a Mule configuration declaration for a SOAP API described by a WSDL, either by merging
 * into an existing declaration or by creating a new one. The merging scaffold wraps the base
 * declaration in a MuleConfig and asks WsdlParser for the Soapkit config and the operation flows.
 * It keeps only the config and the flows that are not already present. When no Soapkit flow exists
 * for the config's name, it puts a SoapkitFlow first, bound to the project's listener configs,
 * else the domain's, else a new default one. MuleConfigBuilder then assembles the result.
 */
package org.mule.soapkit.scaffolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.mule.runtime.app.declaration.api.ArtifactDeclaration;
import org.mule.soapkit.scaffolder.model.Flow;
import org.mule.soapkit.scaffolder.model.HttpListenerConfig;
import org.mule.soapkit.scaffolder.model.MuleConfig;
import org.mule.soapkit.scaffolder.model.MuleDomain;
import org.mule.soapkit.scaffolder.model.SoapkitConfig;
import org.mule.soapkit.scaffolder.model.SoapkitFlow;
import org.mule.soapkit.scaffolder.model.builders.MuleConfigBuilder;
import org.mule.soapkit.scaffolder.parsers.WsdlParser;

public class Scaffolder {

    /**
     * Private, so instances come only from getInstance, which returns a new object on each call.
     */
    private Scaffolder() {}

    public static Scaffolder getInstance() {
        return new Scaffolder();
    }

    public ArtifactDeclaration scaffold(ArtifactDeclaration baseMuleConfig, String wsdlLocation, SoapkitConfig config) {
        return scaffold(baseMuleConfig, wsdlLocation, config, null);
    }

    /**
     * The three-argument overload passes null for domainConfig, and that value reaches MuleDomain
     * unchanged.
     */
    public ArtifactDeclaration scaffold(ArtifactDeclaration baseMuleConfig, String wsdlLocation, SoapkitConfig config, ArtifactDeclaration domainConfig) {
        MuleConfig muleConfig = parseMuleConfig(baseMuleConfig);

        WsdlParser apiParser = WsdlParser.create(wsdlLocation, config);

        // The config is added only when the base declaration holds no equal SoapkitConfig, so
        // scaffolding twice does not declare it twice.
        Optional<SoapkitConfig> newConfig = !muleConfig.soapkitConfigs().contains(config)
                ? Optional.ofNullable(config)
                : Optional.empty();

        List<String> flowNames = muleConfig.flowNames();
        // Existing flows win: a parsed flow whose name already appears in the base declaration is
        // dropped rather than overwritten.
        List<Flow> newFlows = apiParser.flows().stream()
            .filter(f -> !flowNames.contains(f.getName()))
            .collect(Collectors.toList());

        List<HttpListenerConfig> newHttpListenerConfigs = Collections.emptyList();
        if (routerIsMissingForConfig(muleConfig, config.getName())) {
            MuleDomain domain = new MuleDomain(domainConfig);
            List<HttpListenerConfig> domainListenerConfigs = domain.httpListenerConfigs();
            List<HttpListenerConfig> projectListenerConfigs = muleConfig.httpListenerConfigs();
            // A default listener config is created only when neither the project nor the domain
            // defines one, and it is passed to the builder so that it gets declared.
            if (domainListenerConfigs.isEmpty() && projectListenerConfigs.isEmpty()) {
                newHttpListenerConfigs = Collections.singletonList(new HttpListenerConfig());
                // Index 0 places the router flow ahead of the operation flows.
                newFlows.add(0, new SoapkitFlow(apiParser.config(), newHttpListenerConfigs));
            } else {
                newHttpListenerConfigs = Collections.emptyList();
                // Project listener configs take precedence over domain ones, and no new listener
                // is declared because the referenced configs already exist.
                newFlows.add(0, new SoapkitFlow(apiParser.config(), projectListenerConfigs.isEmpty() ? domainListenerConfigs : projectListenerConfigs));
            }
        }

        return new MuleConfigBuilder(muleConfig.getDeclaration())
            .withConfig(newConfig.orElse(null))
            .withFlows(newFlows)
            .withHttpListeners(newHttpListenerConfigs)
            .build();
    }

    private boolean routerIsMissingForConfig(MuleConfig muleConfig, String configName) {
        return !muleConfig.getSoapkitFlow(configName).isPresent();
    }

    /**
     * Builds a fresh declaration with no base, so there is no name filtering: the Soapkit flow
     * comes first, followed by every flow the parser returned.
     */
    public ArtifactDeclaration scaffold(String wsdlPath, String wsdlLocationAttribute, String service, String port, ArtifactDeclaration domainConfig) {
        WsdlParser apiParser = WsdlParser.create(wsdlPath, wsdlLocationAttribute, service, port);
        MuleDomain domain = new MuleDomain(domainConfig);

        SoapkitConfig config = apiParser.config();

        final List<HttpListenerConfig> httpListenerConfigs;
        final SoapkitFlow soapkitFlow;

        if (domain.httpListenerConfigs().isEmpty()) {
            httpListenerConfigs = Collections.singletonList(new HttpListenerConfig());
            soapkitFlow = new SoapkitFlow(apiParser.config(), httpListenerConfigs);
        } else {
            httpListenerConfigs = Collections.emptyList();
            soapkitFlow = new SoapkitFlow(apiParser.config(), domain.httpListenerConfigs());
        }

        List<Flow> flows = new ArrayList<>(Collections.singletonList(soapkitFlow));
        flows.addAll(apiParser.flows());

        return new MuleConfigBuilder()
            .withConfig(config)
            .withFlows(flows)
            .withHttpListeners(httpListenerConfigs)
            .build();
    }


    public MuleConfig parseMuleConfig(ArtifactDeclaration muleConfig) {
        return new MuleConfig(muleConfig);
    }
}
