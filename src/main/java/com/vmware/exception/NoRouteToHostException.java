package com.vmware.exception;

/** Thrown if there is no route to the specified host. */
public class NoRouteToHostException extends ConnectException {
    /**
     * Chosen when the connect failure message contains "No route to host"; this is checked before
     * refusal.
     */
    public NoRouteToHostException(String message, Throwable cause) {
        super(message, cause);
    }
}
