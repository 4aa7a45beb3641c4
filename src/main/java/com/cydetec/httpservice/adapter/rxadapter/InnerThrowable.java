/*
 * Pairs an upstream error with its 1-based attempt number from RetryWhenFunc, so the retry logic
 * can choose between waiting and giving up.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import com.cydetec.httpservice.utils.Util;

/**
 * Description:包装错误信息，包括重试次数在内
 */
class InnerThrowable {
    private int retryCount;
    private Throwable throwable;

    InnerThrowable(Throwable throwable, Integer retryCount){
        this.throwable = Util.checkNotNull(throwable, "throwable == null");
        this.retryCount = Util.checkNotNull(retryCount,"retryCount == null");
    }


    Throwable getThrowable(){
        return this.throwable;
    }

    int getRetryCount(){
        return this.retryCount;
    }
}
