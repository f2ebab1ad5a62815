/*
 * Exception raised when received data cannot be turned back into objects.
 */
package com.vmware.exception;

public class DeserializationException extends CommunicationException {
    public DeserializationException(Throwable cause) {
        // Reuses the cause's message, so cause must not be null here.
        super(cause.getMessage(), cause);
    }

    public DeserializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
