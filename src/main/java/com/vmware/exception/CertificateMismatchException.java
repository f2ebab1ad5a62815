/*
 * Exception for an SSL certificate that differs from the expected one.
 */
package com.vmware.exception;

public class CertificateMismatchException extends GenericSSLException {
    public CertificateMismatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
