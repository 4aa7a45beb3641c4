/*
 * Drives retryWhen: each upstream error is zipped with an attempt number from 1 to the limit, and
 * each attempt below the limit waits 2^n seconds before resubscribing while the last one rethrows
 * the error.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Description:出错后按2的重试次数次方秒延时重试，达到最大次数后下发错误
 */
final class RetryWhenFunc implements Func1<Observable<? extends Throwable>, Observable<Long>> {

    /**
     * The limit is one more than the configured retry count; count 2 gives 3, so errors 1 and 2
     * wait 2 and 4 seconds and error 3 is rethrown, while count 0 rethrows the first error.
     */
    int mMaxConnectCount = 1;

    RetryWhenFunc(int mMaxConnectCount) {
        this.mMaxConnectCount += mMaxConnectCount;
    }

    @Override
    public Observable<Long> call(Observable<? extends Throwable> observable) {
        return observable.zipWith(Observable.range(1, mMaxConnectCount),
                new Func2<Throwable, Integer, InnerThrowable>() {
                    @Override
                    public InnerThrowable call(Throwable throwable, Integer retryCount) {
                        InnerThrowable re = null;
                        if (throwable instanceof IOException) {
                            re = new InnerThrowable(throwable, retryCount);
                        } else {
                            re = new InnerThrowable(throwable, retryCount);
                        }
                        return re;
                    }
                }).concatMap(new Func1<InnerThrowable, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(InnerThrowable throwable) {
                        int delay = throwable.getRetryCount();
                        // The timer uses the immediate scheduler, so the wait happens on the
                        // thread that delivered the error.
                        return mMaxConnectCount == delay ? Observable.error(throwable.getThrowable()) :
                                Observable.timer((long) Math.pow(2, delay), TimeUnit.SECONDS, Schedulers.immediate());
                    }
                });
    }
}
