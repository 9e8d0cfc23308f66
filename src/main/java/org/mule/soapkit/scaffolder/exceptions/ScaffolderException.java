/*
 * Unchecked exception for scaffolding failures, carrying a message and optionally the Throwable
 * that caused it.
 */
package org.mule.soapkit.scaffolder.exceptions;

public class ScaffolderException extends RuntimeException {

    public ScaffolderException(String message, Throwable e) {
        super(message, e);
    }

    public ScaffolderException(String message) {
        super(message);
    }
}
