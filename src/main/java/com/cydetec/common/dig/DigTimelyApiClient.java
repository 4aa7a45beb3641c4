/*
 * Uploads items at once: storeData keeps the list and params in fields, and sendData, which
 * postMethod calls right after, hands them to DigUpload and reports completion or failure through
 * the callback on the main thread.
 */
package com.cydetec.common.dig;

import java.util.List;

import okhttp3.Interceptor;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Digging data timely
 */

public class DigTimelyApiClient extends DigApiClient {
    private List<DigPostItemData> mDataList;
    private DigParams mDigParams;

    public DigTimelyApiClient(List<Interceptor> interceptors, DigConfig digConfig) {
        super(interceptors, digConfig);
    }

    @Override
    void storeData(List<DigPostItemData> data, DigParams digParams) {
        this.mDataList = data;
        this.mDigParams = digParams;
    }

    @Override
    void sendData(final DigCallBack callBack) {
        // Work runs on the io scheduler; success fires once after every batch request completes,
        // while the first failure calls error instead, with no success afterwards.
        mUploadApi.postUploadEvent(mDigParams, mDataList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        callBack.success();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.error(e);
                    }

                    @Override
                    public void onNext(String o) {

                    }
                });
    }
}
