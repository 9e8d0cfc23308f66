/*
 * Unchecked exception for parsing failures, optionally carrying the underlying exception as its
 * cause.
 */
package org.mule.soapkit.scaffolder.exceptions;

public class ParserException extends RuntimeException {

    public ParserException(String message) {
        super(message);
    }

    public ParserException(String message, Exception e) {
        super(message, e);
    }
}
