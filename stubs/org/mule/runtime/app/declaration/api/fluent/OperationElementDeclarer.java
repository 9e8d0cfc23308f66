// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api.fluent;

import org.mule.runtime.app.declaration.api.OperationElementDeclaration;

public class OperationElementDeclarer extends ComponentElementDeclarer<OperationElementDeclaration> {

    OperationElementDeclarer(OperationElementDeclaration declaration) {
        super(declaration);
    }
}
