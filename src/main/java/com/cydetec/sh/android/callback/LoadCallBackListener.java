package com.cydetec.sh.android.callback;

/**
 * Result of a protocol request, delivered on the main thread.
 */
public interface LoadCallBackListener<T> {

    /** The parsed body; null when the body could not be parsed. */
    void onLoadSuccess(T t);

    /** The request failed (no network, HTTP error). */
    void onLoadError();
}
