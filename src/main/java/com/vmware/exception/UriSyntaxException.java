package com.vmware.exception;

/** Thrown if a proposed URI contains invalid characters. */
public class UriSyntaxException extends RuntimeException {
    /** Contains the error URI. */
    public final String uri;

    public UriSyntaxException(String uri, Throwable cause) {
        // Passing only the cause makes the message the cause's toString(); the raw input is kept
        // in uri.
        super(cause);
        this.uri = uri;
    }
}
