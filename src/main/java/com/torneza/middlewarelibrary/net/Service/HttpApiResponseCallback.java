/*
 * Builds on LinkCallbackAdapter's single onResponse and calls exactly one of onSuccess or onFail
 * for each outcome.
 */
package com.torneza.middlewarelibrary.net.Service;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

/**
 * Splits an answer into success (a body, with errno 0 when it is an envelope) and failure.
 */
public abstract class HttpApiResponseCallback<T> extends LinkCallbackAdapter<T> {

    public abstract void onSuccess(T response);

    public abstract void onFail(T response, Throwable error);

    @Override
    public void onResponse(T result, Response<?> response, Throwable throwable) {
        super.onResponse(result, response, throwable);
        // A body with errno 3 goes to onFail(result, null). A network error goes to onFail(null,
        // exception). A body that is not a BaseResultInfo succeeds without any errno check.
        boolean ok = result != null && throwable == null
                && (!(result instanceof BaseResultInfo) || ((BaseResultInfo) result).errno == 0);
        if (ok) {
            onSuccess(result);
        } else {
            onFail(result, throwable);
        }
    }
}
