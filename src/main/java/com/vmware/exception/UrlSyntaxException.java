package com.vmware.exception;

/** Thrown if the proposed URL contains invalid characters. */
public class UrlSyntaxException extends RuntimeException {
    /** Contains the error URL. */
    public final String url;

    /**
     * @param url Contains the error URL.
     * @param cause leading to this exception.
     */
    public UrlSyntaxException(String url, Throwable cause) {
        // Passing only the cause makes the message the cause's toString(); the raw input is kept
        // in url.
        super(cause);
        this.url = url;
    }
}
