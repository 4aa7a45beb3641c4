/*
 * Public contract of the push SDK: initialise with parameters, add or remove push listeners, and
 * unsubscribe with an optional result callback.
 */
package com.cydetec.sdk.push.itf;

import android.content.Context;

import com.cydetec.sdk.push.bean.BaseResponseInfo;
import com.cydetec.sdk.push.param.PushParam;

public interface IPush {
    void initPush(Context context, PushParam pushParam);

    void registerPushListener(PushListener pushListener);

    void unregisterPushListener(PushListener pushListener);

    void unSubscribePush();

    void unSubscribePush(CallBackListener<BaseResponseInfo> listener);
}
