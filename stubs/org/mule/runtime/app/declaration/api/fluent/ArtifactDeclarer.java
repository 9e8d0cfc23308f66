// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api.fluent;

import org.mule.runtime.app.declaration.api.ArtifactDeclaration;

public class ArtifactDeclarer {

    private final ArtifactDeclaration declaration = new ArtifactDeclaration();

    public ArtifactDeclaration getDeclaration() {
        return declaration;
    }
}
