// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api;

public class ComponentElementDeclaration extends ElementDeclaration {

    private String configRef;

    public String getConfigRef() {
        return configRef;
    }

    public void setConfigRef(String configRef) {
        this.configRef = configRef;
    }
}
