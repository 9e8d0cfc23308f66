// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api.fluent;

import org.mule.runtime.app.declaration.api.ComponentElementDeclaration;
import org.mule.runtime.app.declaration.api.ConstructElementDeclaration;

public class ConstructElementDeclarer extends ParameterizedElementDeclarer<ConstructElementDeclaration> {

    ConstructElementDeclarer(ConstructElementDeclaration declaration) {
        super(declaration);
    }

    public ConstructElementDeclarer withRefName(String refName) {
        declaration.setRefName(refName);
        return this;
    }

    public ConstructElementDeclarer withComponent(ComponentElementDeclaration component) {
        declaration.getComponents().add(component);
        return this;
    }
}
