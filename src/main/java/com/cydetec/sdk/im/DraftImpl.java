/*
 * Turns blocking draft-storage calls into asynchronous ones. Each method wraps one DraftManager
 * call in an Observable that runs on the RxJava io scheduler and delivers its single result on the
 * Android main thread. A result goes to the callback's onResponse, and any throwable, wrapped in
 * IMException, goes to onError. Each method returns the Subscription so the caller can
 * unsubscribe, and after that no callback is delivered.
 */
package com.cydetec.sdk.im;

import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.itf.IDraft;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class DraftImpl implements IDraft {

    @Override
    public Subscription syncDraftList(CallBackListener<List<DraftBean>> callBackListener) {
        // The work starts when this method is called, because subscribe is invoked here and not by
        // the caller.
        return Observable.create(new Observable.OnSubscribe<List<DraftBean>>() {
            @Override
            public void call(Subscriber<? super List<DraftBean>> subscriber) {
                // This runs on an io thread. An exception thrown here reaches the error lambda
                // below and is not thrown to the caller.
                List<DraftBean> draftList = DraftManager.getInstance().syncDraftList();
                // onNext followed by onCompleted emits exactly one value. RxJava 1 allows null, so
                // a null list from the manager reaches onResponse as null.
                subscriber.onNext(draftList);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(draftBeanList -> {
            // With a null listener the result is discarded, but the storage call has still run.
            if (callBackListener != null) {
                callBackListener.onResponse(draftBeanList);
            }
        }, throwable -> {
            // The throwable is wrapped in an IMException before it is passed on.
            if (callBackListener != null) {
                callBackListener.onError(new IMException(throwable));
            }
        });
    }

    @Override
    public Subscription fetchDraftByConvId(long convId, CallBackListener<DraftBean> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<DraftBean>() {
            @Override
            public void call(Subscriber<? super DraftBean> subscriber) {
                // Whatever the manager returns for this id, including null, is emitted as the
                // single value.
                DraftBean msg = DraftManager.getInstance().fetchDraftByConvId(convId);
                subscriber.onNext(msg);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (callBackListener != null) {
                callBackListener.onResponse(data);
            }
        }, throwable -> {
            if (callBackListener != null) {
                callBackListener.onError(new IMException(throwable));
            }
        });
    }

    @Override
    public Subscription insertOrUpdateDraft(DraftBean draftBean, CallBackListener<Boolean> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The flag is passed on as it is, so a false result arrives through onResponse and
                // not through onError.
                boolean flag = DraftManager.getInstance().insertOrUpdateDraft(draftBean);
                subscriber.onNext(flag);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (callBackListener != null) {
                callBackListener.onResponse(data);
            }
        }, throwable -> {
            if (callBackListener != null) {
                callBackListener.onError(new IMException(throwable));
            }
        });
    }

    @Override
    public Subscription deleteDraft(DraftBean draftBean, CallBackListener<Boolean> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The same convention holds here: false from the manager is a normal response, and
                // only a thrown exception becomes an IMException.
                boolean flag = DraftManager.getInstance().deleteDraft(draftBean);
                subscriber.onNext(flag);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (callBackListener != null) {
                callBackListener.onResponse(data);
            }
        }, throwable -> {
            if (callBackListener != null) {
                callBackListener.onError(new IMException(throwable));
            }
        });
    }

    @Override
    public Subscription deleteDraftByConvId(long convId, CallBackListener<Boolean> callBackListener) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Drafts are deleted by conversation id here rather than by bean; the manager's
                // boolean is emitted unchanged.
                boolean flag = DraftManager.getInstance().deleteDraftByConvId(convId);
                subscriber.onNext(flag);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (callBackListener != null) {
                callBackListener.onResponse(data);
            }
        }, throwable -> {
            if (callBackListener != null) {
                callBackListener.onError(new IMException(throwable));
            }
        });
    }

}
