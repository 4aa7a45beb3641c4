/*
 * Adapts a Retrofit call to an RxJava 1 Completable that completes on a 2xx response and fails
 * otherwise. Each subscription clones the call, so subscribing again sends a fresh request. The
 * subscription registers cancel as its unsubscribe action and executes synchronously on the
 * subscribing thread. The optional factory Callback sees every raw response before the outcome is
 * signaled.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import com.cydetec.httpservice.errors.HttpException;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

/**
 * Description:把Call适配为Completable，只关心成功或失败
 */
final class CompletableHelper {

    private CompletableHelper() {
    }

    static CallAdapter<Completable> createCallAdapter(RxJavaCallAdapterFactory.Callback callback) {
        return new CompletableCallAdapter(callback);
    }

    private static final class CompletableCallAdapter implements CallAdapter<Completable> {
        private final RxJavaCallAdapterFactory.Callback mCallback;

        CompletableCallAdapter(RxJavaCallAdapterFactory.Callback callback) {
            mCallback = callback;
        }

        @Override
        public Type responseType() {
            // Void as the response type, since only success or failure is reported and no body is
            // kept.
            return Void.class;
        }

        @Override
        public <R> Completable adapt(final Call<R> originalCall) {
            return Completable.create(new Completable.OnSubscribe() {
                @Override
                public void call(CompletableSubscriber subscriber) {
                    // A Retrofit Call can run only once, so each subscriber works on its own
                    // clone.
                    final Call<R> call = originalCall.clone();
                    // Unsubscribing cancels the request in flight.
                    subscriber.onSubscribe(Subscriptions.create(new rx.functions.Action0() {
                        @Override
                        public void call() {
                            call.cancel();
                        }
                    }));
                    try {
                        Response<R> response = call.execute();
                        if (mCallback != null) {
                            mCallback.onResponse(response);
                        }
                        // After a cancel no terminal event is sent, so an unsubscribed subscriber
                        // hears nothing more.
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                subscriber.onCompleted();
                            } else {
                                // Non-2xx responses fail with an HttpException that carries the
                                // status code and the response.
                                subscriber.onError(new HttpException(response));
                            }
                        }
                    } catch (Throwable t) {
                        // Fatal errors are rethrown by RxJava instead of being signaled; anything
                        // else goes to onError unless the call was canceled.
                        Exceptions.throwIfFatal(t);
                        if (!call.isCanceled()) {
                            subscriber.onError(t);
                        }
                    }
                }
            });
        }
    }
}
