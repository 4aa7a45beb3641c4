/*
 * Base RxJava 1 Subscriber whose start, completion and item handlers do nothing, so subclasses
 * override only what they need. Errors are logged under the class's simple name.
 */
package com.torneza.middlewarelibrary.net.rxcompat;

import android.support.annotation.CallSuper;

import com.torneza.middlewarelibrary.util.LjLogUtil;

import rx.Subscriber;

/**
 * 通用Subscriber.
 */
public class SimpleSubscriber<T> extends Subscriber<T>{

    private static final String TAG = SimpleSubscriber.class.getSimpleName();

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {

    }

    @CallSuper
    @Override
    public void onError(Throwable e) {

        LjLogUtil.error(TAG,"exception: ",e);
    }

    @Override
    public void onNext(T t) {

    }
}
