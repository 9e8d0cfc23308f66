/*
 * Builds or wraps the main flow of a SOAPKit config. A built flow is named after the config plus
 * -main and holds an HTTP listener source followed by a router that refers to the config.
 */
package org.mule.soapkit.scaffolder.model;

import java.util.Arrays;
import java.util.List;

import org.mule.runtime.app.declaration.api.ConstructElementDeclaration;
import org.mule.soapkit.scaffolder.declaration.builders.MuleArtifactDeclarationBuilder;
import org.mule.soapkit.scaffolder.declaration.builders.SoapkitArtifactDeclarationBuilder;

public class SoapkitFlow extends Flow {

    public SoapkitFlow(SoapkitConfig config, List<HttpListenerConfig> httpListenerConfigs) {
        super(MuleArtifactDeclarationBuilder.buildFlow(config.getName() + "-main", Arrays.asList(
                MuleArtifactDeclarationBuilder.buildListener(httpListenerConfigs.get(0).getName(),
                        "/" + config.getService() + "/" + config.getPort() + "/*"),
                SoapkitArtifactDeclarationBuilder.buildSoapkitRouterOperation(config.getName()))));
    }

    public SoapkitFlow(ConstructElementDeclaration declaration) {
        super(declaration);
    }
}
