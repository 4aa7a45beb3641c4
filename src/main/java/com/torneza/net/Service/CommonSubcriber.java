/*
 * Base Rx subscriber for network calls that logs completion and errors under the okhttp tag. An
 * optional ErrorHandler given to the constructor is told of each error. Subclasses supply onNext.
 */
package com.torneza.net.Service;

import com.torneza.middlewarelibrary.util.LjLogUtil;

import java.io.Serializable;

import rx.Subscriber;

public abstract class CommonSubcriber<T> extends Subscriber<T> implements Serializable {

    private static final long serialVersionUID = -3550873117087533787L;
    /**
     * Stays null with the no-argument constructor, so errors are only logged.
     */
    CommonSubcriber.ErrorHandler mErrorHandler = null;

    public CommonSubcriber() {
    }
    public CommonSubcriber(CommonSubcriber.ErrorHandler errorHandler) {
        mErrorHandler = errorHandler;
    }
    @Override
    public void onCompleted() {
        LjLogUtil.error("okhttp", "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        if (mErrorHandler != null) {
            mErrorHandler.onError();
        }
        LjLogUtil.error("okhttp", e.toString());
        e.printStackTrace();
    }

     /** Called on a request error, before it is logged. */
    public interface ErrorHandler {
        void onError();
    }
 }
