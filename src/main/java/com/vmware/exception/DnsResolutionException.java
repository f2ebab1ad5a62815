package com.vmware.exception;

/** Thrown when host name cannot be translated by DNS. */
public class DnsResolutionException extends CommunicationException {
    /** Host name that cannot be resolved by DNS. */
    public final String host;

    /**
     * @param host that cannot be resolved by DNS.
     * @param cause leading to this exception.
     */
    public DnsResolutionException(String host, Throwable cause) {
        // The host doubles as the message, so getMessage() returns the unresolved host name.
        super(host, cause);
        this.host = host;
    }
}
