/*
 * Prints the artifact scaffolded from a WSDL path, service and port given on the command line. It
 * walks each global element and recurses into a flow's components with deeper indentation.
 */
package org.mule.soapkit.scaffolder;

import org.mule.runtime.app.declaration.api.ComponentElementDeclaration;
import org.mule.runtime.app.declaration.api.ConstructElementDeclaration;
import org.mule.runtime.app.declaration.api.ElementDeclaration;

public class ScaffolderExample {

    public static void main(String[] args) {
        // The WSDL path is used both as the read path and as the location attribute, and no domain
        // is passed. Fewer than three arguments throw ArrayIndexOutOfBoundsException.
        Scaffolder.getInstance().scaffold(args[0], args[0], args[1], args[2], null)
                .getGlobalElements().forEach(element -> print(element, ""));
    }

    /**
     * Each element prints one line with extension:name, its reference name and, for components,
     * its config-ref. Each parameter group then gets a line of its own.
     */
    private static void print(ElementDeclaration element, String indent) {
        System.out.println(indent + element.getDeclaringExtension() + ":" + element.getName() + " name=" + element.getRefName()
                + (element instanceof ComponentElementDeclaration ? " config-ref=" + ((ComponentElementDeclaration) element).getConfigRef() : ""));
        element.getParameterGroups().values().forEach(group -> System.out.println(indent + "  " + group.getName() + group.getParameters()));
        if (element instanceof ConstructElementDeclaration) {
            ((ConstructElementDeclaration) element).getComponents().forEach(component -> print(component, indent + "    "));
        }
    }
}
