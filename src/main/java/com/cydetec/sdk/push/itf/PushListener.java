/*
 * Receives each push message delivered after initPush.
 */
package com.cydetec.sdk.push.itf;

import com.cydetec.sdk.push.bean.PushBean;

public interface PushListener {
    void onPushArrived(PushBean pushBean);
}
