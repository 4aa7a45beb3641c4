package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.IMPushBean;

/**
 * Told each IM push that passed the SDK's filter.
 */
public interface IMPushListener {

    void onIMPushArrived(IMPushBean imPushBean);
}
