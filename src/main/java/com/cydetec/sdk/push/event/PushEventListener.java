/*
 * Fans out each PushBean posted on the default EventBus to the registered PushListeners, on the
 * main thread. It registers itself with EventBus when constructed and keeps receiving until
 * unregister is called. A listener equal to one already held is not added twice.
 */
package com.cydetec.sdk.push.event;

import com.cydetec.sdk.push.bean.PushBean;
import com.cydetec.sdk.push.itf.PushListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushEventListener {
    private List<PushListener> mPushListeners = new ArrayList<>();

    public PushEventListener() {
        EventBus.getDefault().register(this);
    }

    public void addPushListener(PushListener pushListener) {
        if (!mPushListeners.contains(pushListener)) {
            mPushListeners.add(pushListener);
        }
    }

    public void removePushListener(PushListener pushListener) {
        if (mPushListeners.contains(pushListener)) {
            mPushListeners.remove(pushListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushArrived(PushBean pushBean) {
        // Iterating over a copy lets a listener add or remove itself during the callback without a
        // ConcurrentModificationException.
        for (PushListener pushListener : new ArrayList<>(mPushListeners)) {
            pushListener.onPushArrived(pushBean);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }
}
