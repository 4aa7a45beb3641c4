package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.IMPushInfo;

/**
 * Entry of vendor pushes into the IM.
 */
public interface IPushProxy {

    void setIMPushInfo(IMPushInfo pushInfo);

    void registerIMPushListener(IMPushListener listener);

    void unregisterIMPushListener(IMPushListener listener);
}
