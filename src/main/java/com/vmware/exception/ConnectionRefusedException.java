package com.vmware.exception;

/** Thrown when attempting to connect to a host where there is no accept socket. */
public class ConnectionRefusedException extends ConnectException {
    /**
     * Chosen when the connect failure message contains "Connection refused".
     */
    public ConnectionRefusedException(String message, Throwable cause) {
        super(message, cause);
    }
}
