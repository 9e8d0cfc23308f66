/*
 * Reads an artifact declaration's global elements and picks out flows, SOAPKit configurations and
 * HTTP listener configurations by their declaring extension and element name. Every query goes
 * through globalElements, which filters with declaredAs and then casts to the requested
 * declaration class, so an element that matches but has another Java type throws
 * ClassCastException. getSoapkitFlow builds on flows() to find the flow whose router refers to a
 * given configuration.
 */
package org.mule.soapkit.scaffolder.model;

import static java.util.stream.Collectors.toList;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.mule.runtime.app.declaration.api.ArtifactDeclaration;
import org.mule.runtime.app.declaration.api.ConfigurationElementDeclaration;
import org.mule.runtime.app.declaration.api.ConstructElementDeclaration;
import org.mule.runtime.app.declaration.api.ElementDeclaration;
import org.mule.runtime.app.declaration.api.fluent.ElementDeclarer;
import org.mule.soapkit.scaffolder.declaration.ElementDeclarers;
import org.mule.soapkit.scaffolder.declaration.builders.MuleArtifactDeclarationBuilder;
import org.mule.soapkit.scaffolder.declaration.builders.SoapkitArtifactDeclarationBuilder;

public class MuleConfig {

    private final ArtifactDeclaration declaration;

    public MuleConfig(ArtifactDeclaration declaration) {
        this.declaration = declaration;
    }

    public ArtifactDeclaration getDeclaration() {
        return declaration;
    }

    public List<String> flowNames() {
        return flows().map(ConstructElementDeclaration::getRefName).collect(toList());
    }

    public List<SoapkitConfig> soapkitConfigs() {
        return globalElements(ConfigurationElementDeclaration.class, ElementDeclarers.SOAPKIT_ELEMENT_DECLARER, SoapkitArtifactDeclarationBuilder.CONFIGURATION_TAG_NAME)
                .map(SoapkitConfig::new).collect(toList());
    }

    public List<HttpListenerConfig> httpListenerConfigs() {
        return globalElements(ConfigurationElementDeclaration.class, ElementDeclarers.HTTP_ELEMENT_DECLARER, MuleArtifactDeclarationBuilder.LISTENER_CONFIG_TAG_NAME)
                .map(HttpListenerConfig::new).collect(toList());
    }

    /**
     * Flows are scanned in declaration order and the first one holding a SOAPKit router whose
     * config-ref equals configName wins. A config with no routing flow gives an empty Optional, as
     * the test shows for the name orders.
     */
    public Optional<SoapkitFlow> getSoapkitFlow(String configName) {
        return flows()
                .filter(flow -> flow.getComponents().stream()
                        .anyMatch(c -> declaredAs(c, ElementDeclarers.SOAPKIT_ELEMENT_DECLARER, SoapkitArtifactDeclarationBuilder.ROUTER_TAG_NAME) && configName.equals(c.getConfigRef())))
                .findFirst()
                .map(SoapkitFlow::new);
    }

    private Stream<ConstructElementDeclaration> flows() {
        return globalElements(ConstructElementDeclaration.class, ElementDeclarers.CORE_ELEMENT_DECLARER, MuleArtifactDeclarationBuilder.FLOW_TAG_NAME);
    }

    /**
     * Results keep the order of the artifact's global elements, which is why flowNames lists the
     * main flow before the operation flows.
     */
    private <T> Stream<T> globalElements(Class<T> type, ElementDeclarer extension, String name) {
        return declaration.getGlobalElements().stream().filter(e -> declaredAs(e, extension, name)).map(type::cast);
    }

    /**
     * Both checks are needed because the element name alone cannot tell a SOAPKit configuration
     * from an HTTP one. An element whose declaring extension is null makes the equals call throw
     * NullPointerException.
     */
    private static boolean declaredAs(ElementDeclaration element, ElementDeclarer extension, String name) {
        return element.getDeclaringExtension().equals(extension.getExtension()) && element.getName().equals(name);
    }
}
