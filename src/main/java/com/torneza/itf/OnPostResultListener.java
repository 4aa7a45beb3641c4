package com.torneza.itf;

/** Receives the result of a request or background job; a receiver overrides the name it uses. */
public interface OnPostResultListener<T> {
    default void onPostResult(T result) {
    }

    default void onResult(T result) {
        onPostResult(result);
    }
}
