/*
 * Adapts a Retrofit Call to HttpCall: cancel and the state queries go straight to the wrapped
 * call, while enqueue runs it asynchronously and moves each outcome onto the callback executor.
 * There the result is dropped if the call was canceled by then or no callback was given. Otherwise
 * the factory's optional Callback sees a raw response first, and dispatch picks the HttpCallback
 * method from the status code.
 */
package com.cydetec.httpservice.adapter.callAdapter;

import java.io.IOException;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:HttpCall的实现，按响应码把结果分发到HttpCallback的各个方法
 */
final class HttpCallImpl<T> implements HttpCall<T> {

    private final Call<T> mCall;
    private final Executor mCallbackExecutor;
    private final HttpCallAdapterFactory.Callback mResponseCallback;

    HttpCallImpl(Call<T> call, Executor callbackExecutor, HttpCallAdapterFactory.Callback responseCallback) {
        mCall = call;
        mCallbackExecutor = callbackExecutor;
        mResponseCallback = responseCallback;
    }

    @Override
    public void cancel() {
        mCall.cancel();
    }

    @Override
    public boolean isCanceled() {
        return mCall.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return mCall.isExecuted();
    }

    @Override
    public void enqueue(final HttpCallback<T> callback) {
        mCall.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                mCallbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on the callback thread, so a cancel made after the response
                        // arrived but before this runnable runs still suppresses delivery.
                        if (mCall.isCanceled() || callback == null) {
                            return;
                        }
                        // The response hook runs before dispatch and only for responses, never for
                        // failures.
                        if (mResponseCallback != null) {
                            mResponseCallback.onResponse(response);
                        }
                        dispatch(response, callback);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                mCallbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mCall.isCanceled() || callback == null) {
                            return;
                        }
                        // IOExceptions from the network go to networkError; any other throwable
                        // goes to unexpectedError.
                        if (t instanceof IOException) {
                            callback.networkError((IOException) t, HttpCallImpl.this);
                        } else {
                            callback.unexpectedError(t, HttpCallImpl.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * Dispatches by status code. 200 to 299 is success, unless the code is 204 or 205 or the body
     * is null, which gives noContent. 401 is tested before the general 4xx branch, so it reaches
     * unauthenticated rather than clientError. For example 404 gives clientError, 503 gives
     * serverError, and 304 gives unexpectedError.
     */
    private void dispatch(Response<T> response, HttpCallback<T> callback) {
        int code = response.code();
        if (code >= 200 && code < 300) {
            T body = response.body();
            if (code == 204 || code == 205 || body == null) {
                callback.noContent(response, this);
            } else {
                callback.success(body, this);
            }
        } else if (code == 401) {
            callback.unauthenticated(response, this);
        } else if (code >= 400 && code < 500) {
            callback.clientError(response, this);
        } else if (code >= 500 && code < 600) {
            callback.serverError(response, this);
        } else {
            callback.unexpectedError(new RuntimeException("Unexpected response " + response), this);
        }
    }
}
