// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api.fluent;

import org.mule.runtime.app.declaration.api.ConfigurationElementDeclaration;

public class ConfigurationElementDeclarer extends ParameterizedElementDeclarer<ConfigurationElementDeclaration> {

    ConfigurationElementDeclarer(ConfigurationElementDeclaration declaration) {
        super(declaration);
    }

    public ConfigurationElementDeclarer withRefName(String refName) {
        declaration.setRefName(refName);
        return this;
    }
}
