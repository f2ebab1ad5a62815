package com.vmware.exception;

/** Thrown when a call to read on an InputStream takes more than the allotted time. */
public class ReadTimeoutException extends CommunicationException {
    /**
     * Mapped from SocketTimeoutException, which the converter checks only after connect timeouts.
     */
    public ReadTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
