// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParameterGroupElementDeclaration {

    private final String name;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public ParameterGroupElementDeclaration(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
