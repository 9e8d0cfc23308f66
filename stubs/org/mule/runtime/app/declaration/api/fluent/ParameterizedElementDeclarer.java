// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api.fluent;

import org.mule.runtime.app.declaration.api.ElementDeclaration;
import org.mule.runtime.app.declaration.api.ParameterGroupElementDeclaration;

public class ParameterizedElementDeclarer<D extends ElementDeclaration> {

    protected final D declaration;

    ParameterizedElementDeclarer(D declaration) {
        this.declaration = declaration;
    }

    public ParameterizedElementDeclarer<D> withParameterGroup(ParameterGroupElementDeclaration group) {
        declaration.getParameterGroups().put(group.getName(), group);
        return this;
    }

    public D getDeclaration() {
        return declaration;
    }
}
