/*
 * Handles a patch push by posting a FetchPatchEvent on the default EventBus and leaving the work
 * to its subscribers; the intent, bean, context and activity flag are ignored.
 */
package com.module.push.action;

import android.content.Context;
import android.content.Intent;

import com.framework.component.hotfix.FetchPatchEvent;
import com.cydetec.sh.android.bean.ReceiveBean;
import com.module.push.action.base.BasePushAction;

import org.greenrobot.eventbus.EventBus;

public class PatchUpdateAction extends BasePushAction {


    @Override
    public void handlePush(Intent intent, ReceiveBean bean, Context context, boolean appIsActive) {
        EventBus.getDefault().post(new FetchPatchEvent());
    }
}
