package com.cydetec.common.dig;

import android.text.TextUtils;

import com.cydetec.common.utils.java.Objects;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Base abstract class of digging data
 * Timely uploading or lazy uploading
 */

public abstract class DigApiClient {
    /**
     * This is set once in the constructor and shared by every send from this client.
     */
    DigUpload mUploadApi;

    public DigApiClient(List<Interceptor> interceptors, DigConfig digConfig) {
        Objects.requireNonNull(digConfig);

        // The server type is checked here because DigUpload later posts each batch to it as the
        // request URL.
        if (TextUtils.isEmpty(digConfig.getServerType())) {
            throw new IllegalArgumentException("serviceType can not be null, please use String of ServerType to fill it");
        }
        mUploadApi = new DigUpload(digConfig, interceptors);
    }

    /**
     * post method to upload data
     * @param data the items of data
     * @param callBack the callBack when success or failure
     * @param digParams the params of digging data
     */
    public void postMethod(List<DigPostItemData> data, DigCallBack callBack, DigParams digParams) {
        // An empty list is rejected before anything is stored. Otherwise the data factory would
        // build zero batches and nothing would be posted.
        if (data == null || data.size() <= 0) {
            throw new IllegalArgumentException("List<DigPostItemData> data is null, data must be not null and size > =1");
        }
        // storeData must run first, because sendData uploads what storeData kept.
        storeData(data, digParams);
        sendData(callBack);
    }

    /**
     * store some data when a method send the data,
     * then updated by outer method
     * @param data
     * @param digParams
     */
    abstract void storeData(List<DigPostItemData> data, DigParams digParams);

    /**
     * implement the method to send data
     */
    abstract void sendData(DigCallBack callBack);

    /**
     * Set of upload policy
     * now, it is a {@link UpLoadPolicy#CURRENT} lenient specification
     */
    public interface UpLoadPolicy {
        /**
         * uploading data  timely
         */
        int CURRENT = 1;
    }
}
