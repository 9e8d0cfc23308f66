// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class ElementDeclaration {

    private String declaringExtension;
    private String name;
    private String refName;
    private final Map<String, ParameterGroupElementDeclaration> parameterGroups = new LinkedHashMap<>();

    public void declare(String declaringExtension, String name) {
        this.declaringExtension = declaringExtension;
        this.name = name;
    }

    public String getDeclaringExtension() {
        return declaringExtension;
    }

    public String getName() {
        return name;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public Map<String, ParameterGroupElementDeclaration> getParameterGroups() {
        return parameterGroups;
    }
}
