package com.torneza.middlewarelibrary.net.callback;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.io.IOException;

import retrofit2.Response;

/**
 * Folds every outcome of a call into one {@link #onResponse}: the body on success, else the
 * failed response and/or the error, with a null body.
 */
public class LinkCallbackAdapter<T> implements LinkCallback<T> {

    /**
     * @param result        the parsed body, null on failure
     * @param response      the HTTP response, when the server answered with an error status
     * @param throwable     the error of a failed call
     */
    public void onResponse(T result, Response<?> response, Throwable throwable) {
    }

    @Override
    public void handleResult(T result, Response<?> response, Throwable throwable) {
        onResponse(result, response, throwable);
    }

    @Override
    public void handleThrowable(Throwable throwable, HttpCall call) {
        handleResult(null, null, throwable);
    }

    @Override
    public void handleResponse(Response<?> response, HttpCall call) {
        handleResult(null, response, null);
    }

    @Override
    public void success(T result, HttpCall<T> call) {
        handleResult(result, null, null);
    }

    @Override
    public void networkError(IOException exception, HttpCall call) {
        handleThrowable(exception, call);
    }

    @Override
    public void unexpectedError(Throwable throwable, HttpCall call) {
        handleThrowable(throwable, call);
    }

    @Override
    public void noContent(Response<?> response, HttpCall<T> call) {
        handleResponse(response, call);
    }

    @Override
    public void unauthenticated(Response<?> response, HttpCall<T> call) {
        handleResponse(response, call);
    }

    @Override
    public void clientError(Response<?> response, HttpCall<T> call) {
        handleResponse(response, call);
    }

    @Override
    public void serverError(Response<?> response, HttpCall<T> call) {
        handleResponse(response, call);
    }
}
