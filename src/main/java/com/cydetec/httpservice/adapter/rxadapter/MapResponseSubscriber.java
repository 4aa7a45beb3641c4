/*
 * Turns each Response into its body for the downstream subscriber, or into an HttpException for
 * unsuccessful, 204 and 205 codes; the done flag keeps the downstream from getting a second
 * terminal event.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import com.cydetec.httpservice.errors.HttpException;

import retrofit2.Response;

import rx.Producer;
import rx.Subscriber;
import rx.plugins.RxJavaHooks;

/**
 * Description:把Response的body下发给实际订阅者，失败或204/205响应下发HttpException
 */
final class MapResponseSubscriber<T> extends Subscriber<Response<T>> {

    private Subscriber<? super T> actual;
    private boolean done;

    MapResponseSubscriber(Subscriber<? super T> actual) {
        this.actual = actual;
    }

    public void onCompleted() {
        if (!done) {
            done = true;
            actual.onCompleted();
        }
    }

    public void onError(Throwable t) {
        if (done) {
            // A second terminal event can't go downstream, so the error goes to the global RxJava
            // hook instead.
            RxJavaHooks.onError(t);
        } else {
            done = true;
            actual.onError(t);
        }
    }

    public void onNext(Response<T> response) {
        if (!actual.isUnsubscribed() && !isUnsubscribed()) {
            Integer   code  = response.code();
            // isSuccessful covers 200 to 299, yet 204 and 205 carry no body, so code 204 becomes
            // an error.
            if (response.isSuccessful() && code != 204 && code != 205) {
                actual.onNext(response.body());
            } else {
                done = true;
                actual.onError(new HttpException(response));
            }
        }
    }

    @Override
    public void setProducer(Producer producer) {
        actual.setProducer(producer);
    }
}
