/*
 * Runs the call synchronously on the thread that first requests data and cancels it on
 * unsubscribe; the inherited boolean marks that execution has started, while a separate flag
 * guards cancellation.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Response;

import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Description:在首次请求数据时同步执行Call，并在取消订阅时取消Call
 */
final class RequestArbiter<T> extends AtomicBoolean implements Producer, Subscription {

    private final Call<T> mCall;
    private final Subscriber<? super Response<T>> mSubscriber;
    private final AtomicBoolean mUnsubscribed = new AtomicBoolean(false);


    RequestArbiter(Call<T> call, Subscriber<? super Response<T>> subscriber) {
        this.mCall = call;
        this.mSubscriber = subscriber;
    }

    @Override
    public void request(long maxCount) {
        if (maxCount < 0) throw new IllegalArgumentException("n < 0: " + maxCount);
        if (maxCount == 0) return;
        // Only the first positive request runs the call; a later request(1) does nothing.
        if (compareAndSet(false, true)) {
            try {
                Response<T> response = mCall.execute();
                // A response arriving after cancellation or unsubscription is dropped rather than
                // emitted.
                if (!mSubscriber.isUnsubscribed() && !mCall.isCanceled()) {
                    mSubscriber.onNext(response);
                    mSubscriber.onCompleted();
                }
            } catch (Throwable t) {
                // Fatal errors are rethrown; all others go to onError.
                Exceptions.throwIfFatal(t);
                if (!mSubscriber.isUnsubscribed()) {
                    mSubscriber.onError(t);
                }
            }
        }
    }

    @Override
    public void unsubscribe() {
        if (mUnsubscribed.compareAndSet(false, true)) {
            mCall.cancel();
        }
    }

    @Override
    public boolean isUnsubscribed() {
        // Reports unsubscribed only once cancel was called and the call confirms it is canceled.
        return mUnsubscribed.get() && mCall.isCanceled();
    }
}
