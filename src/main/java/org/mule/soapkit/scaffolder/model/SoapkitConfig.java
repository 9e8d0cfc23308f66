/*
 * Wraps a SOAPKit configuration declaration, either built from a name, WSDL location, service and
 * port or adopted from a parsed config. Service and port are read back from its Connection
 * parameter group. Equality and hashing use only the reference name, so two configs with the same
 * name but different WSDLs count as equal.
 */
package org.mule.soapkit.scaffolder.model;

import org.mule.runtime.app.declaration.api.ConfigurationElementDeclaration;
import org.mule.soapkit.scaffolder.declaration.builders.SoapkitArtifactDeclarationBuilder;
import org.mule.tooling.client.api.extension.model.parameter.ParameterGroupModel;

public class SoapkitConfig implements MuleElement<ConfigurationElementDeclaration> {

    private final ConfigurationElementDeclaration declaration;

    public SoapkitConfig(String name, String wsdlLocation, String service, String port) {
        this(SoapkitArtifactDeclarationBuilder.buildSoapkitConfig(name, wsdlLocation, service, port));
    }

    public SoapkitConfig(ConfigurationElementDeclaration declaration) {
        this.declaration = declaration;
    }

    @Override
    public String getName() {
        return declaration.getRefName();
    }

    @Override
    public ConfigurationElementDeclaration getDeclaration() {
        return declaration;
    }

    public String getService() {
        return connectionParameter(SoapkitArtifactDeclarationBuilder.PARAMETER_SERVICE);
    }

    public String getPort() {
        return connectionParameter(SoapkitArtifactDeclarationBuilder.PARAMETER_PORT);
    }

    /**
     * Throws NullPointerException if the declaration has no Connection group. A missing parameter
     * yields null, and a value that is not a String throws ClassCastException.
     */
    private String connectionParameter(String name) {
        return (String) declaration.getParameterGroups().get(ParameterGroupModel.CONNECTION).getParameters().get(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SoapkitConfig && getName().equals(((SoapkitConfig) o).getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
