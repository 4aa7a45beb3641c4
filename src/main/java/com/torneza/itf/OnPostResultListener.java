package com.torneza.itf;

/** Receives the result of a request or background job. */
public interface OnPostResultListener<T> {
    default void onPostResult(T result) {
    }
}
