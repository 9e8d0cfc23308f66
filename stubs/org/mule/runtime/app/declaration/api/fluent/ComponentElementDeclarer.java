// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api.fluent;

import org.mule.runtime.app.declaration.api.ComponentElementDeclaration;

public class ComponentElementDeclarer<D extends ComponentElementDeclaration> extends ParameterizedElementDeclarer<D> {

    ComponentElementDeclarer(D declaration) {
        super(declaration);
    }

    public ComponentElementDeclarer<D> withConfig(String configRef) {
        declaration.setConfigRef(configRef);
        return this;
    }
}
