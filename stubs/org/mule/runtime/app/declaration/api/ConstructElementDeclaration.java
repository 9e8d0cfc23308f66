// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api;

import java.util.ArrayList;
import java.util.List;

public class ConstructElementDeclaration extends ElementDeclaration {

    private final List<ComponentElementDeclaration> components = new ArrayList<>();

    public List<ComponentElementDeclaration> getComponents() {
        return components;
    }
}
