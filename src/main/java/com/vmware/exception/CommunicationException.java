package com.vmware.exception;

/** Root for all communication-related exceptions. */
public class CommunicationException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; also the converter's catch-all result.
     */
    public CommunicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
