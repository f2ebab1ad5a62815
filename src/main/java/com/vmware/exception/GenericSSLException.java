package com.vmware.exception;

/** Raised whenever anything goes wrong in the SSL layer. */
public class GenericSSLException extends CommunicationException {
    /**
     * Base for SSL failures, so catching it also catches hostname and certificate mismatches.
     */
    public GenericSSLException(String message, Throwable cause) {
        super(message, cause);
    }
}
