/*
 * Represents a Mule flow as a construct declaration whose reference name serves as the flow's
 * name. A flow either wraps a given declaration or is generated from a name alone. A generated
 * flow holds a single transform that answers with a SOAP Fault saying the operation is not
 * implemented.
 */
package org.mule.soapkit.scaffolder.model;

import java.util.Collections;

import org.mule.runtime.app.declaration.api.ConstructElementDeclaration;
import org.mule.runtime.app.declaration.api.OperationElementDeclaration;
import org.mule.soapkit.scaffolder.declaration.builders.MuleArtifactDeclarationBuilder;

public class Flow implements MuleElement<ConstructElementDeclaration> {

    /**
     * Protected, so subclasses such as SoapkitFlow can reach the declaration directly.
     */
    protected ConstructElementDeclaration declaration;

    /**
     * For flowName Foo the faultstring reads Operation [Foo] not implemented, with faultcode
     * soap:Server, and the body is written as application/xml.
     */
    private static String getDefaultText(String flowName) {
        return "%dw 2.0\n" +
                "output application/java\n" +
                "ns soap http://schemas.xmlsoap.org/soap/envelope\n" +
                "---\n" +
                "{\n" +
                "    body: {\n" +
                "        soap#Fault: {\n" +
                "            faultcode: \"soap:Server\",\n" +
                "            faultstring: \"Operation [" + flowName + "] not implemented\"\n" +
                "        }\n" +
                "    } write \"application/xml\"\n" +
                "}";
    }

    public Flow(String flowName) {
        this(defaultFlowDeclaration(flowName));
    }

    public Flow(ConstructElementDeclaration declaration) {
        this.declaration = declaration;
    }

    @Override
    public String getName() {
        return declaration.getRefName();
    }

    @Override
    public ConstructElementDeclaration getDeclaration() {
        return declaration;
    }

    private static ConstructElementDeclaration defaultFlowDeclaration(String flowName) {
        OperationElementDeclaration setPayload = MuleArtifactDeclarationBuilder.buildSetPayload(getDefaultText(flowName));
        return MuleArtifactDeclarationBuilder.buildFlow(flowName, Collections.singletonList(setPayload));
    }
}
