// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api.fluent;

import java.util.Map;

import org.mule.runtime.app.declaration.api.ParameterGroupElementDeclaration;

public class ParameterGroupElementDeclarer {

    private final ParameterGroupElementDeclaration declaration;

    ParameterGroupElementDeclarer(String name) {
        declaration = new ParameterGroupElementDeclaration(name);
    }

    public ParameterGroupElementDeclarer withParameter(String name, Object value) {
        declaration.getParameters().put(name, value);
        return this;
    }

    public ParameterGroupElementDeclaration getDeclaration() {
        return declaration;
    }

    public Map<String, Object> build() {
        return declaration.getParameters();
    }
}
