/*
 * Holds shared ElementDeclarer instances, one per extension name, which the builders use to create
 * core, transform, HTTP and Soapkit elements.
 */
package org.mule.soapkit.scaffolder.declaration;

import org.mule.runtime.app.declaration.api.fluent.ElementDeclarer;

public class ElementDeclarers {


    public static final ElementDeclarer CORE_ELEMENT_DECLARER = ElementDeclarer.forExtension("mule");
    public static final ElementDeclarer EE_ELEMENT_DECLARER = ElementDeclarer.forExtension("ee");
    public static final ElementDeclarer HTTP_ELEMENT_DECLARER = ElementDeclarer.forExtension("HTTP");
    public static final ElementDeclarer SOAPKIT_ELEMENT_DECLARER = ElementDeclarer.forExtension("APIKit for SOAP");

    private ElementDeclarers() {}

}
