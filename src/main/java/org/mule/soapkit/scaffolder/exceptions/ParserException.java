package org.mule.soapkit.scaffolder.exceptions;

/**
 * Unchecked, so parse failures propagate without throws clauses.
 */
public class ParserException extends RuntimeException {

    public ParserException(String m) {
        super(m);
    }

    public ParserException(String m, Exception e) {
        super(m, e);
    }
}
