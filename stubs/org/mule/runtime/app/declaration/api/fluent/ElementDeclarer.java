// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api.fluent;

import org.mule.runtime.app.declaration.api.*;

public class ElementDeclarer {

    private final String extension;

    private ElementDeclarer(String extension) {
        this.extension = extension;
    }

    public static ElementDeclarer forExtension(String name) {
        return new ElementDeclarer(name);
    }

    public static ArtifactDeclarer newArtifact() {
        return new ArtifactDeclarer();
    }

    public static ParameterGroupElementDeclarer newParameterGroup() {
        return newParameterGroup("General");
    }

    public static ParameterGroupElementDeclarer newParameterGroup(String name) {
        return new ParameterGroupElementDeclarer(name);
    }

    /**
     * Here an object value is a parameter group declarer with a null name. In the declaration API,
     * newObjectValue returns a ParameterObjectValue builder instead.
     */
    public static ParameterGroupElementDeclarer newObjectValue() {
        return new ParameterGroupElementDeclarer(null);
    }

    public String getExtension() {
        return extension;
    }

    public ConstructElementDeclarer newConstruct(String name) {
        return new ConstructElementDeclarer(declare(new ConstructElementDeclaration(), name));
    }

    public ComponentElementDeclarer<OperationElementDeclaration> newOperation(String name) {
        return new ComponentElementDeclarer<>(declare(new OperationElementDeclaration(), name));
    }

    public ConfigurationElementDeclarer newConfiguration(String name) {
        return new ConfigurationElementDeclarer(declare(new ConfigurationElementDeclaration(), name));
    }

    public ComponentElementDeclarer<ComponentElementDeclaration> newSource(String name) {
        return new ComponentElementDeclarer<>(declare(new ComponentElementDeclaration(), name));
    }

    private <D extends ElementDeclaration> D declare(D declaration, String name) {
        declaration.declare(extension, name);
        return declaration;
    }
}
