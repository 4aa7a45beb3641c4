/*
 * Single-method contract that every push action implements to handle one received push.
 */
package com.module.push.action.base;

import android.content.Context;
import android.content.Intent;

import com.cydetec.sh.android.bean.ReceiveBean;

public interface OnPushAction {
    void handlePush(Intent intent, ReceiveBean bean, Context context, boolean appIsActive);
}
