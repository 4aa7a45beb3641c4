package com.framework.core.network;

/**
 * A request's answer: onCacheResponse with the cached copy when there is one, then onResponse
 * with the network's answer (null when the request failed).
 */
public interface ResponseCallBack<T> {
    void onResponse(T result);

    void onCacheResponse(T result);
}
