/*
 * Builds a Single adapter on top of an adapter that yields Observables. It reports the wrapped
 * adapter's response type and converts each Observable with toSingle, so whatever that Observable
 * does carries over.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

import rx.Observable;
import rx.Single;

/**
 * Description:由Observable适配器得到Single适配器，沿用其回调与重试
 */
final class SingleHelper {

    private SingleHelper() {
    }

    @SuppressWarnings("unchecked")
    static CallAdapter<Single<?>> makeSingle(final CallAdapter<?> callAdapter) {
        return new CallAdapter<Single<?>>() {
            @Override
            public Type responseType() {
                return callAdapter.responseType();
            }

            @Override
            public <R> Single<?> adapt(Call<R> call) {
                // The cast assumes the wrapped adapter returns an Observable; toSingle fails the
                // Single when the Observable emits no item or more than one.
                Observable<?> observable = (Observable<?>) callAdapter.adapt(call);
                return observable.toSingle();
            }
        };
    }
}
