/*
 * Assembles a new artifact declaration by copying a base artifact's global elements and then
 * appending an optional SOAPKit config, the HTTP listener configs and the flows, in that order.
 * The with methods only store references, so they can be called in any order before build. Nothing
 * is deduplicated, so the caller must leave out any element that the base already holds.
 */
package org.mule.soapkit.scaffolder.model.builders;

import java.util.Collections;
import java.util.List;

import org.mule.runtime.app.declaration.api.ArtifactDeclaration;
import org.mule.runtime.app.declaration.api.ElementDeclaration;
import org.mule.soapkit.scaffolder.declaration.builders.MuleArtifactDeclarationBuilder;
import org.mule.soapkit.scaffolder.model.Flow;
import org.mule.soapkit.scaffolder.model.HttpListenerConfig;
import org.mule.soapkit.scaffolder.model.SoapkitConfig;

public class MuleConfigBuilder {

    private final ArtifactDeclaration base;
    private SoapkitConfig config;
    /**
     * The empty defaults let build run without calling withHttpListeners or withFlows. Passing
     * null to either of them makes build throw NullPointerException.
     */
    private List<HttpListenerConfig> httpListenerConfigs = Collections.emptyList();
    private List<Flow> flows = Collections.emptyList();

    public MuleConfigBuilder() {
        this(MuleArtifactDeclarationBuilder.emptyArtifactDeclaration());
    }

    public MuleConfigBuilder(ArtifactDeclaration base) {
        this.base = base;
    }

    public MuleConfigBuilder withConfig(SoapkitConfig config) {
        this.config = config;
        return this;
    }

    public MuleConfigBuilder withHttpListeners(List<HttpListenerConfig> httpListenerConfigs) {
        this.httpListenerConfigs = httpListenerConfigs;
        return this;
    }

    public MuleConfigBuilder withFlows(List<Flow> flows) {
        this.flows = flows;
        return this;
    }

    public ArtifactDeclaration build() {
        // Filling a fresh artifact leaves the base's list unchanged, as the merge test checks. The
        // element objects are shared with the base, not copied.
        ArtifactDeclaration artifact = MuleArtifactDeclarationBuilder.emptyArtifactDeclaration();
        List<ElementDeclaration> elements = artifact.getGlobalElements();
        elements.addAll(base.getGlobalElements());
        if (config != null) {
            elements.add(config.getDeclaration());
        }
        httpListenerConfigs.forEach(listener -> elements.add(listener.getDeclaration()));
        flows.forEach(flow -> elements.add(flow.getDeclaration()));
        return artifact;
    }
}
