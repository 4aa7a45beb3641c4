package com.torneza.itf;

/** Receives the result of a request or background job. */
public interface OnPostResultListener<T> {
    void onPostResult(T result);
}
