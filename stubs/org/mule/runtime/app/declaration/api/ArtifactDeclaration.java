// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api;

import java.util.ArrayList;
import java.util.List;

public class ArtifactDeclaration {

    private final List<ElementDeclaration> globalElements = new ArrayList<>();

    public List<ElementDeclaration> getGlobalElements() {
        return globalElements;
    }
}
