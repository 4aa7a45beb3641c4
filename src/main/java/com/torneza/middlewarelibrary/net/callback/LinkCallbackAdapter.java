package com.torneza.middlewarelibrary.net.callback;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallback;

import java.io.IOException;

import retrofit2.Response;

/**
 * Folds every outcome of a call into one {@link #onResponse}: the body on success, else the
 * failed response and/or the error, with a null body.
 */
public class LinkCallbackAdapter<T> implements HttpCallback<T> {

    /**
     * @param result        the parsed body, null on failure
     * @param response      the HTTP response, when the server answered with an error status
     * @param throwable     the error of a failed call
     */
    public void onResponse(T result, Response<?> response, Throwable throwable) {
    }

    /**
     * Every error status of the server ends here; subclasses add their own handling and call
     * super, which hands the failed response on to {@link #onResponse}.
     */
    public void failure(Response<?> response, HttpCall<T> call) {
        onResponse(null, response, null);
    }

    @Override
    public void success(T result, HttpCall<T> call) {
        onResponse(result, null, null);
    }

    @Override
    public void networkError(IOException exception, HttpCall call) {
        onResponse(null, null, exception);
    }

    @Override
    public void unexpectedError(Throwable throwable, HttpCall call) {
        onResponse(null, null, throwable);
    }

    @Override
    public void noContent(Response<?> response, HttpCall<T> call) {
        failure(response, call);
    }

    @Override
    public void unauthenticated(Response<?> response, HttpCall<T> call) {
        failure(response, call);
    }

    @Override
    public void clientError(Response<?> response, HttpCall<T> call) {
        failure(response, call);
    }

    @Override
    public void serverError(Response<?> response, HttpCall<T> call) {
        failure(response, call);
    }
}
