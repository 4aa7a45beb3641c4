package com.cydetec.sdk.push.itf;

/**
 * Result of an asynchronous push call, delivered on the main thread.
 */
public interface CallBackListener<T> {

    void onResponse(T value);

    void onError(Exception e);
}
