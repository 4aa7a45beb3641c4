package com.cydetec.sdk.im.callback;

import com.cydetec.sdk.im.exception.IMException;

/**
 * Result of an asynchronous IM call, delivered on the main thread.
 */
public interface CallBackListener<T> {

    /** Code of a failure that has no server code (a local or stream error). */
    int CODE_999999 = 999999;

    void onResponse(T value);

    void onError(IMException error);

    /**
     * A failure given as a code and a message; reported to {@link #onError(IMException)}.
     */
    default void onFailure(int code, String message) {
        onError(new IMException(code + ": " + message));
    }
}
