/*
 * Operator used with lift to apply MapResponseSubscriber; it holds no state, so one instance is
 * shared for every body type through an unchecked cast.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import retrofit2.Response;

import rx.Observable.Operator;
import rx.Subscriber;

/**
 * Description:将成功的Response转为body，其余转为HttpException错误
 */
final class OperatorMapResponseToBodyOrError<T> implements Operator<T, Response<T>> {

    private static final OperatorMapResponseToBodyOrError<Object> INSTANCE
            = new OperatorMapResponseToBodyOrError<>();

    static <R> OperatorMapResponseToBodyOrError<R> instance() {
        //noinspection unchecked
        return (OperatorMapResponseToBodyOrError<R>) INSTANCE;
    }

    @Override
    public Subscriber<? super Response<T>> call(Subscriber<? super T> subscriber) {
        MapResponseSubscriber mapResponseSubscriber = new MapResponseSubscriber<>(subscriber);
        // Tying the wrapper to the downstream subscriber means unsubscribing downstream also
        // unsubscribes it.
        subscriber.add(mapResponseSubscriber);
        return mapResponseSubscriber;
    }
}
