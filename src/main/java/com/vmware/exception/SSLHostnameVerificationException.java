/*
 * SSL exception for a peer whose identity could not be verified.
 */
package com.vmware.exception;

public class SSLHostnameVerificationException extends GenericSSLException {
    public SSLHostnameVerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
