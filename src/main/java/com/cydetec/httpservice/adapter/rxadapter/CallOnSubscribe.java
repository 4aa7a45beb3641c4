/*
 * Each subscription, including a resubscription by retryWhen, clones the stored call, since a
 * Retrofit Call executes only once; the clone goes into a RequestArbiter that cancels it on
 * unsubscribe and runs it when data is requested.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Description:每次订阅时克隆原始Call并交给RequestArbiter执行
 */
final class CallOnSubscribe<T> implements OnSubscribe<Response<T>> {

    private final Call<T> mOriginalCall;

    CallOnSubscribe(Call<T> originalCall) {
        this.mOriginalCall = originalCall;
    }

    @Override
    public void call(Subscriber<? super Response<T>> subscriber) {
        Call<T> call = mOriginalCall.clone();
        RequestArbiter requestArbiter = new RequestArbiter<>(call, subscriber);
        subscriber.add(requestArbiter);
        subscriber.setProducer(requestArbiter);
    }
}
