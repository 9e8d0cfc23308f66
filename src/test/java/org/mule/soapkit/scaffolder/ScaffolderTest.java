/*
 * Runs the Scaffolder end to end against the orders WSDL. It covers scaffolding from scratch,
 * reusing a domain's listener, merging into an existing artifact, reading a scaffolded config back
 * through MuleConfig, and three parsing failures. Assertions compare reference names and a
 * flattened string of parameter groups, so they depend on the insertion order of the parameter
 * maps. The scaffold helper always passes orders.wsdl as the location attribute and OrderPort as
 * the port.
 */
package org.mule.soapkit.scaffolder;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.joining;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.mule.runtime.app.declaration.api.ArtifactDeclaration;
import org.mule.runtime.app.declaration.api.ComponentElementDeclaration;
import org.mule.runtime.app.declaration.api.ConstructElementDeclaration;
import org.mule.runtime.app.declaration.api.ElementDeclaration;
import org.mule.soapkit.scaffolder.declaration.builders.MuleArtifactDeclarationBuilder;
import org.mule.soapkit.scaffolder.exceptions.ParserException;
import org.mule.soapkit.scaffolder.model.MuleConfig;
import org.mule.soapkit.scaffolder.model.SoapkitConfig;

public class ScaffolderTest {

    private static final String WSDL = "src/test/resources/orders.wsdl";
    /**
     * Expected order: the config, the new listener config, the main flow, then one flow per WSDL
     * operation.
     */
    private static final List<String> SCAFFOLDED = asList("soapkit-config", "http-listener-config", "soapkit-config-main", "placeOrder", "getOrder");

    private final Scaffolder scaffolder = Scaffolder.getInstance();

    @Test
    public void scaffoldsFromScratch() {
        List<ElementDeclaration> elements = scaffold(WSDL, "OrderService", null).getGlobalElements();

        assertEquals(SCAFFOLDED, refNames(elements));
        // The Connection group holds the location attribute orders.wsdl, not the read path,
        // followed by a General group.
        assertEquals("Connection{wsdlLocation=orders.wsdl, service=OrderService, port=OrderPort}General{httpStatusVarName=httpStatus}", groups(elements.get(0)));
        assertEquals("Connection{host=0.0.0.0, port=8081}", groups(elements.get(1)));
        // The main flow's first component is the listener source, which refers to the new listener
        // config and has a path built from service and port.
        assertEquals("http-listener-config General{path=/OrderService/OrderPort/*}", configRef(elements.get(2), 0) + " " + groups(component(elements.get(2), 0)));
        assertEquals("soapkit-config", configRef(elements.get(2), 1));
        // Index 4 is the getOrder flow, and the parameters of its first component name the
        // operation as not implemented.
        assertTrue(groups(component(elements.get(4), 0)).contains("Operation [getOrder] not implemented"));
    }

    @Test
    public void scaffoldsWithTheDomainsListener() {
        // Because the domain already declares a listener config, none is added, so the main flow
        // moves to index 1 and its source refers to the domain's config.
        List<ElementDeclaration> elements = scaffold(WSDL, "OrderService", listener("domain-listener")).getGlobalElements();

        assertFalse(refNames(elements).contains("http-listener-config"));
        assertEquals("domain-listener", configRef(elements.get(1), 0));
    }

    @Test
    public void mergesOnlyWhatTheBaseLacks() {
        // The base already holds a listener config and a getOrder flow, and the domain offers a
        // second listener config.
        ArtifactDeclaration base = listener("app-listener");
        base.getGlobalElements().add(MuleArtifactDeclarationBuilder.buildFlow("getOrder", Collections.emptyList()));
        SoapkitConfig config = new SoapkitConfig("orders", WSDL, "OrderService", "OrderPort");

        ArtifactDeclaration artifact = scaffolder.scaffold(base, WSDL, config, listener("domain-listener"));
        List<ElementDeclaration> merged = artifact.getGlobalElements();

        // The base keeps its two elements, so scaffolding returns a new artifact instead of
        // editing the base.
        assertEquals(2, base.getGlobalElements().size());
        // Base elements stay first, and only the missing config, main flow and placeOrder flow are
        // added. The domain's listener is not copied.
        assertEquals(asList("app-listener", "getOrder", "orders", "orders-main", "placeOrder"), refNames(merged));
        // The app's own listener is preferred over the domain's.
        assertEquals("app-listener", configRef(merged.get(3), 0));
        // Scaffolding the merged result again adds nothing, so repeated merges are stable.
        assertEquals(refNames(merged), refNames(scaffolder.scaffold(artifact, WSDL, config).getGlobalElements()));
    }

    @Test
    public void readsAnExistingConfig() {
        MuleConfig config = scaffolder.parseMuleConfig(scaffold(WSDL, "OrderService", null));

        // flowNames skips the configs and returns only the three flows, in order.
        assertEquals(SCAFFOLDED.subList(2, 5), config.flowNames());
        assertEquals("OrderPort", config.soapkitConfigs().get(0).getPort());
        assertEquals("http-listener-config", config.httpListenerConfigs().get(0).getName());
        assertTrue(config.getSoapkitFlow("soapkit-config").isPresent());
        // No router refers to a config named orders, so the lookup is empty.
        assertFalse(config.getSoapkitFlow("orders").isPresent());
    }

    @Test
    public void failsOnAnUnreadableWsdlAnUnknownServiceOrPort() {
        // An unreadable file keeps the WSDLException as the cause, while an unknown service or
        // port is named in the message.
        assertNotNull(assertThrows(ParserException.class, () -> scaffold("missing.wsdl", "OrderService", null)).getCause());
        assertTrue(assertThrows(ParserException.class, () -> scaffold(WSDL, "NoService", null)).getMessage().contains("NoService"));
        // Calls scaffold directly so that the port can be NoPort. The port lookup fails before the
        // empty location attribute is used for anything.
        assertTrue(assertThrows(ParserException.class, () -> scaffolder.scaffold(WSDL, "", "OrderService", "NoPort", null)).getMessage().contains("NoPort"));
    }

    /**
     * Only the WSDL path, the service and the domain vary between tests.
     */
    private ArtifactDeclaration scaffold(String wsdl, String service, ArtifactDeclaration domain) {
        return scaffolder.scaffold(wsdl, "orders.wsdl", service, "OrderPort", domain);
    }

    /**
     * Builds an artifact holding just a listener config with the given name on port 9090. Tests
     * use it both as a domain and as a base.
     */
    private static ArtifactDeclaration listener(String name) {
        ArtifactDeclaration artifact = MuleArtifactDeclarationBuilder.emptyArtifactDeclaration();
        artifact.getGlobalElements().add(MuleArtifactDeclarationBuilder.buildListenerConfig(name, "0.0.0.0", "9090"));
        return artifact;
    }

    private static List<String> refNames(List<ElementDeclaration> elements) {
        return elements.stream().map(ElementDeclaration::getRefName).collect(toList());
    }

    private static String groups(ElementDeclaration element) {
        return element.getParameterGroups().values().stream().map(g -> g.getName() + g.getParameters()).collect(joining());
    }

    /**
     * The element must be a flow, otherwise the cast throws ClassCastException.
     */
    private static ComponentElementDeclaration component(ElementDeclaration flow, int index) {
        return ((ConstructElementDeclaration) flow).getComponents().get(index);
    }

    private static String configRef(ElementDeclaration flow, int index) {
        return component(flow, index).getConfigRef();
    }
}
