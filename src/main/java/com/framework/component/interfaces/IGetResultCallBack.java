/*
 * Callback for server results: onSuccess carries the data, onError an HttpError.
 */
package com.framework.component.interfaces;

import com.cydetec.sh.android.net.HttpError;

/**
 * 获取到服务器数据
 *
 */
public interface IGetResultCallBack {

    void onSuccess(Object data);

    void onError(HttpError error);
}
