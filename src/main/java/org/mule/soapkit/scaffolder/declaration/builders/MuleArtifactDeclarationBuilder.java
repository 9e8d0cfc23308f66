/*
 * Static helpers build Mule declarations through the fluent ElementDeclarer API: an empty
 * artifact, a flow wrapping components, a transform that sets the payload, and an HTTP listener
 * with its config. Each helper except the empty-artifact one starts from a shared extension
 * declarer and returns the finished declaration object. The flow and listener helpers work
 * together with the config helper through the reference names they set or point to.
 */
package org.mule.soapkit.scaffolder.declaration.builders;

import java.util.List;

import org.mule.runtime.app.declaration.api.ArtifactDeclaration;
import org.mule.runtime.app.declaration.api.ComponentElementDeclaration;
import org.mule.runtime.app.declaration.api.ConfigurationElementDeclaration;
import org.mule.runtime.app.declaration.api.ConstructElementDeclaration;
import org.mule.runtime.app.declaration.api.OperationElementDeclaration;
import org.mule.runtime.app.declaration.api.fluent.ConstructElementDeclarer;
import org.mule.runtime.app.declaration.api.fluent.ElementDeclarer;
import org.mule.soapkit.scaffolder.declaration.ElementDeclarers;
import org.mule.tooling.client.api.extension.model.parameter.ParameterGroupModel;

public class MuleArtifactDeclarationBuilder {

    public static final String FLOW_TAG_NAME = "flow";
    public static final String LISTENER_CONFIG_TAG_NAME = "listenerConfig";

    public static ArtifactDeclaration emptyArtifactDeclaration() {
        return ElementDeclarer.newArtifact().getDeclaration();
    }

    /**
     * Components are added in list order, so the first element becomes the first step of the flow,
     * and an empty list yields a flow with no components.
     */
    public static ConstructElementDeclaration buildFlow(String flowName, List<ComponentElementDeclaration> components) {
        ConstructElementDeclarer flowDeclarer = ElementDeclarers.CORE_ELEMENT_DECLARER.newConstruct(FLOW_TAG_NAME)
                .withRefName(flowName);
        components.forEach(flowDeclarer::withComponent);
        return flowDeclarer.getDeclaration();
    }

    /**
     * The payload text becomes the script of the setPayload object inside the Message parameter
     * group of an ee transform operation.
     */
    public static OperationElementDeclaration buildSetPayload(String payload) {
        return ElementDeclarers.EE_ELEMENT_DECLARER
                .newOperation("transform")
                .withParameterGroup(ElementDeclarer.newParameterGroup("Message")
                        .withParameter("setPayload", ElementDeclarer.newObjectValue()
                                .withParameter("script", payload)
                                .build())
                        .getDeclaration()
                ).getDeclaration();
    }

    /**
     * Host and port go into the connection group as strings, and name becomes the reference name
     * that buildListener's listenerConfig argument must match.
     */
    public static ConfigurationElementDeclaration buildListenerConfig(String name, String host, String port) {
        return ElementDeclarers.HTTP_ELEMENT_DECLARER.newConfiguration(LISTENER_CONFIG_TAG_NAME)
                .withRefName(name)
                .withParameterGroup(ElementDeclarer.newParameterGroup(ParameterGroupModel.CONNECTION)
                        .withParameter("host", host)
                        .withParameter("port", port)
                        .getDeclaration())
                .getDeclaration();
    }

    /**
     * The listener points to its config by name only, and the path goes into the default parameter
     * group.
     */
    public static ComponentElementDeclaration buildListener(String listenerConfig, String path) {
        return ElementDeclarers.HTTP_ELEMENT_DECLARER.newSource("listener")
                .withConfig(listenerConfig)
                .withParameterGroup(ElementDeclarer.newParameterGroup()
                        .withParameter("path", path)
                        .getDeclaration())
                .getDeclaration();
    }
}
