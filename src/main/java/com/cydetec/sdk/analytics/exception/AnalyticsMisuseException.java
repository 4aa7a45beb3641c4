package com.cydetec.sdk.analytics.exception;

/**
 * Thrown when the SDK is called in a way it does not allow (a null argument, a page shown by an
 * activity that is not a multi-page one).
 */
public class AnalyticsMisuseException extends RuntimeException {

    public AnalyticsMisuseException(String message) {
        super(message);
    }
}
