package com.cydetec.sh.android.callback;

/**
 * Result of a protocol request, delivered on the main thread. The code names the two outcomes in
 * two ways (onLoadSuccess/onLoadError and onSuccess/onFalure); a listener overrides either pair.
 */
public interface LoadCallBackListener<T> {

    /** The parsed body; null when the body could not be parsed. */
    default void onLoadSuccess(T t) {
        onSuccess(t);
    }

    /** The request failed (no network, HTTP error). */
    default void onLoadError() {
        onFalure();
    }

    default void onSuccess(T t) {
    }

    default void onFalure() {
    }
}
