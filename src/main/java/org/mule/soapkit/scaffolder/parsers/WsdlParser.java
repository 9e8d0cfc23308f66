/*
 * Reads a WSDL through the javax.wsdl reader, finds the service and port named by a SOAPKit
 * config, and turns each operation of the port's binding into a flow named after that operation.
 * All the work happens in the private constructor, which is reached through the two create
 * factories, so a parser object exists only after parsing has succeeded. A read failure, an
 * unknown service and an unknown port each surface as ParserException.
 */
package org.mule.soapkit.scaffolder.parsers;

import static java.util.stream.Collectors.toList;

import java.util.List;

import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.mule.soapkit.scaffolder.exceptions.ParserException;
import org.mule.soapkit.scaffolder.model.Flow;
import org.mule.soapkit.scaffolder.model.SoapkitConfig;

public class WsdlParser {

    private final SoapkitConfig config;
    private final List<Flow> flows;

    @SuppressWarnings("unchecked")
    private WsdlParser(String wsdlPath, SoapkitConfig config) {
        this.config = config;
        Definition definition;
        try {
            WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
            // Turns off the reader's progress messages while the document is read.
            reader.setFeature("javax.wsdl.verbose", false);
            definition = reader.readWSDL(wsdlPath);
        } catch (WSDLException e) {
            throw new ParserException("Cannot read WSDL [" + wsdlPath + "]", e);
        }
        // The service is looked up in the WSDL's target namespace, so a service declared under a
        // different namespace is reported as not found.
        Service service = definition.getService(new QName(definition.getTargetNamespace(), config.getService()));
        if (service == null) {
            throw new ParserException("Service [" + config.getService() + "] not found in WSDL [" + wsdlPath + "]");
        }
        // The port is looked up by its local name within the service that was found.
        Port port = service.getPort(config.getPort());
        if (port == null) {
            throw new ParserException("Port [" + config.getPort() + "] not found in service [" + config.getService() + "]");
        }
        // The WSDL API returns a raw list, hence the unchecked cast. Flows keep the binding's
        // operation order, which for the test WSDL is placeOrder then getOrder.
        flows = ((List<BindingOperation>) port.getBinding().getBindingOperations()).stream()
                .map(operation -> new Flow(operation.getName()))
                .collect(toList());
    }

    /**
     * wsdlPath is where the file is read from, while wsdlLocationAttribute is only written into
     * the config. This lets the config hold a relative name such as orders.wsdl while the file is
     * read from elsewhere. The config built here is always named soapkit-config.
     */
    public static WsdlParser create(String wsdlPath, String wsdlLocationAttribute, String service, String port) {
        return new WsdlParser(wsdlPath, new SoapkitConfig("soapkit-config", wsdlLocationAttribute, service, port));
    }

    public static WsdlParser create(String wsdlLocation, SoapkitConfig config) {
        return new WsdlParser(wsdlLocation, config);
    }

    public SoapkitConfig config() {
        return config;
    }

    public List<Flow> flows() {
        return flows;
    }
}
