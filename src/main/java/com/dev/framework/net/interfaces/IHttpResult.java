package com.dev.framework.net.interfaces;

import com.dev.framework.net.HttpCode;

/**
 * Result callback of one request. The type argument tells the service how to decode the body:
 * String receives the raw text, any other type is parsed from JSON.
 */
public interface IHttpResult<T> {

    void onSuccess(T result);

    void onFailed(HttpCode httpCode);
}
