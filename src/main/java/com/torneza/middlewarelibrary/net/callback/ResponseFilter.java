/*
 * Single-method hook that is handed a response object of type T to inspect.
 */
package com.torneza.middlewarelibrary.net.callback;

public interface ResponseFilter<T> {

    void filter(T response);
}
