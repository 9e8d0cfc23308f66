/*
 * Common contract for generated elements: a name plus the declaration they wrap.
 */
package org.mule.soapkit.scaffolder.model;

public interface MuleElement<T> {
    String getName();
    T getDeclaration();
}
