package com.vmware.exception;

/** Root for exceptions raised during connection establishment. */
public class ConnectException extends CommunicationException {
    /**
     * Converter fallback for host-connect failures whose message names neither refusal nor a
     * missing route.
     */
    public ConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}
