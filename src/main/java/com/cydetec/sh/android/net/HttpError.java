package com.cydetec.sh.android.net;

/**
 * A failed request: its code (-1 when there was no answer) and message.
 */
public class HttpError {

    public final int code;
    public final String message;

    public HttpError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
