package com.vmware.exception;

/** Thrown when the server does not accept the connection within a specific timeout period. */
public class ConnectTimeout extends CommunicationException {
    /**
     * Extends CommunicationException directly, so catching ConnectException does not catch it.
     */
    public ConnectTimeout(String message, Throwable cause) {
        super(message, cause);
    }
}
