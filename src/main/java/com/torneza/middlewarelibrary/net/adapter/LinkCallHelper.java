package com.torneza.middlewarelibrary.net.adapter;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

/**
 * Runs a call and hands its body (null on failure) to a data callback.
 */
public class LinkCallHelper {

    /** Receives the body of a finished call, null when it failed. */
    public interface ILoadFinish<T> {
        void onLoadFinish(T data);
    }

    /** Untyped form of {@link ILoadFinish}. */
    public interface IDataCallback {
        void onData(Object data);
    }

    public static <T> void enqueue(HttpCall<T> call, final IDataCallback callback) {
        call.enqueue(new LinkCallbackAdapter<T>() {
            @Override
            public void onResponse(T result, Response<?> response, Throwable throwable) {
                if (callback != null) {
                    callback.onData(result);
                }
            }
        });
    }
}
