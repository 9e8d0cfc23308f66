/*
 * Wraps one HTTP listener configuration declaration as a Mule element named by the declaration's
 * reference name; the no-argument constructor builds that declaration, and the other wraps a
 * caller-supplied one unchanged.
 */
package org.mule.soapkit.scaffolder.model;

import org.mule.runtime.app.declaration.api.ConfigurationElementDeclaration;
import org.mule.soapkit.scaffolder.declaration.builders.MuleArtifactDeclarationBuilder;

public class HttpListenerConfig implements MuleElement<ConfigurationElementDeclaration> {

    private final ConfigurationElementDeclaration declaration;

    public HttpListenerConfig() {
        // Every default instance passes these same three fixed strings to the builder.
        this(MuleArtifactDeclarationBuilder.buildListenerConfig("http-listener-config", "0.0.0.0", "8081"));
    }

    public HttpListenerConfig(ConfigurationElementDeclaration declaration) {
        this.declaration = declaration;
    }

    @Override
    public String getName() {
        return declaration.getRefName();
    }

    @Override
    public ConfigurationElementDeclaration getDeclaration() {
        return declaration;
    }
}
