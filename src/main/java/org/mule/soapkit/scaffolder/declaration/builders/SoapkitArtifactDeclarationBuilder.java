/*
 * Static helpers declare the two Soapkit elements a generated application needs. One is the
 * configuration naming the WSDL location, service and port. The other is the router operation that
 * references that configuration by name. Both start from the shared Soapkit extension declarer and
 * use the parameter name constants defined here.
 */
package org.mule.soapkit.scaffolder.declaration.builders;

import org.apache.commons.lang3.SystemUtils;
import org.mule.runtime.app.declaration.api.ConfigurationElementDeclaration;
import org.mule.runtime.app.declaration.api.OperationElementDeclaration;
import org.mule.runtime.app.declaration.api.fluent.ElementDeclarer;
import org.mule.soapkit.scaffolder.declaration.ElementDeclarers;
import org.mule.tooling.client.api.extension.model.parameter.ParameterGroupModel;

public class SoapkitArtifactDeclarationBuilder {

    public static final String PARAMETER_PORT = "port";
    public static final String PARAMETER_SERVICE = "service";
    public static final String PARAMETER_WSDL_LOCATION = "wsdlLocation";
    public static final String PARAMETER_HTTP_STATUS_VAR_NAME = "httpStatusVarName";
    public static final String CONFIGURATION_TAG_NAME = "config";
    public static final String ROUTER_TAG_NAME = "router";
    /**
     * Written into every generated config as the value of its httpStatusVarName parameter.
     */
    public static final String HTTP_STATUS_VAR_NAME = "httpStatus";

    private SoapkitArtifactDeclarationBuilder() {
    }

    /**
     * The WSDL location, service and port form the connection group, while the HTTP status
     * variable setting sits in a separate default parameter group.
     */
    public static ConfigurationElementDeclaration buildSoapkitConfig(String name, String wsdlLocation, String service, String port) {
        return ElementDeclarers.SOAPKIT_ELEMENT_DECLARER.newConfiguration(CONFIGURATION_TAG_NAME)
                .withRefName(name)
                .withParameterGroup(ElementDeclarer.newParameterGroup(ParameterGroupModel.CONNECTION)
                        .withParameter(PARAMETER_WSDL_LOCATION, toPlatformIndependentPath(wsdlLocation))
                        .withParameter(PARAMETER_SERVICE, service)
                        .withParameter(PARAMETER_PORT, port)
                        .getDeclaration())
                .withParameterGroup(ElementDeclarer.newParameterGroup()
                        .withParameter(PARAMETER_HTTP_STATUS_VAR_NAME, HTTP_STATUS_VAR_NAME)
                        .getDeclaration())
                .getDeclaration();
    }

    // On Windows, backslash separators are turned into forward slashes
    private static String toPlatformIndependentPath(String wsdlLocation) {
        if (SystemUtils.IS_OS_WINDOWS) {
            return wsdlLocation.replace("\\", "/");
        }
        // On other systems the location is returned as given. On Windows, for example,
        // C:\wsdl\a.wsdl becomes C:/wsdl/a.wsdl.
        return wsdlLocation;
    }

    /**
     * The router passes the current payload as the message. It builds its attributes with a
     * DataWeave 2.0 expression that copies only the headers, method and queryString of the
     * incoming attributes into a Java object.
     */
    public static OperationElementDeclaration buildSoapkitRouterOperation(String soapkitConfig) {
        return ElementDeclarers.SOAPKIT_ELEMENT_DECLARER.newOperation(ROUTER_TAG_NAME)
                .withConfig(soapkitConfig)
                .withParameterGroup(ElementDeclarer.newParameterGroup()
                        .withParameter("message", "#[payload]")
                        .withParameter("attributes", "#[\n" +
                                "              %dw 2.0\n" +
                                "              output application/java\n" +
                                "              ---\n" +
                                "              {\n" +
                                "                  headers: attributes.headers,\n" +
                                "                  method: attributes.method,\n" +
                                "                  queryString: attributes.queryString\n" +
                                "            }]")
                        .getDeclaration())
                .getDeclaration();
    }
}
