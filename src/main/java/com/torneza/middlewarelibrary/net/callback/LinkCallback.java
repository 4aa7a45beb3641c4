/*
 * Callback contract for HTTP calls that extends HttpCallback and redeclares each of its outcome
 * hooks: success, client error, server error, network error, unauthenticated, no content and
 * unexpected error. It adds three more handlers for implementations to route outcomes through. One
 * takes result, response and throwable together, one takes only a throwable and one takes only a
 * raw response, each with the originating call where given.
 */
package com.torneza.middlewarelibrary.net.callback;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallback;

import java.io.IOException;

import retrofit2.Response;

public interface LinkCallback<T> extends HttpCallback<T> {

    void handleResult(T result, Response<?> response, Throwable throwable);

    void handleThrowable(Throwable throwable, HttpCall call);

    void handleResponse(Response<?> response, HttpCall call);

    @Override
    void clientError(Response<?> response, HttpCall<T> call);

    @Override
    void networkError(IOException exception, HttpCall call);

    @Override
    void noContent(Response<?> response, HttpCall<T> call);

    @Override
    void serverError(Response<?> response, HttpCall<T> call);

    @Override
    void success(T result, HttpCall<T> call);

    @Override
    void unauthenticated(Response<?> response, HttpCall<T> call);

    @Override
    void unexpectedError(Throwable throwable, HttpCall call);

}
