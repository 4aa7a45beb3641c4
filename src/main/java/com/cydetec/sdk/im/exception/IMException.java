package com.cydetec.sdk.im.exception;

/**
 * Error reported by the IM SDK; the cause is the failure underneath (network, database, server).
 */
public class IMException extends Exception {

    public IMException() {
        super();
    }

    public IMException(String message) {
        super(message);
    }

    public IMException(Throwable cause) {
        super(cause);
    }
}
