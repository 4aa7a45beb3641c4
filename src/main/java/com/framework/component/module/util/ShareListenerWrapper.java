/*
 * Forwards share success, failure and cancel callbacks to the wrapped listener, and also acts as a
 * one-shot event-bus subscriber for WeChat results. register subscribes at most once until
 * unregister runs. When a WXEntryEvent arrives on the main thread, the wrapper first unsubscribes
 * and then hands the event's state to the pending WeChat share handler as a RESULT_OK activity
 * result.
 */
package com.framework.component.module.util;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.util.LToast;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.event.WXEntryEvent;

import me.sytebex.social_share.LJShareAPI;
import me.sytebex.social_share.listener.LJShareListener;
import me.sytebex.social_share.sharetype.ShareType;
import me.sytebex.social_share.sharetype.handler.BaseShareHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareListenerWrapper implements LJShareListener {

    private boolean registered;

    private LJShareListener listener;

    public ShareListenerWrapper(@NonNull LJShareListener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXEntryEvent event){
        // Unsubscribing first means that one registration handles one event.
        unregister();

        LogUtil.logDebug("event: "+event.toString());
        LToast.showIfDebug("收到微信回调");

        BaseShareHandler handler = LJShareAPI.getInstance().getShareHandlerRecord().takePendingHandler(ShareType.WEIXIN);
        // With no pending WeChat handler, the event is only logged and nothing is delivered.
        if(handler!=null){
            handler.onActivityResult(Activity.RESULT_OK,event.getState(),null);
        }
    }

    public void register(){
        if(!registered){
            registered = true;
            PluginEventBus.register(this);
        }
    }

    public void unregister(){
        // Clears the flag and unsubscribes even if register was never called.
        registered = false;
        PluginEventBus.unregister(this);
    }

    @Override
    public void onShareSuccess(ShareType type) {
        listener.onShareSuccess(type);
    }

    @Override
    public void onShareFailed(ShareType type) {
        listener.onShareFailed(type);
    }

    @Override
    public void onShareCancel(ShareType type) {
        listener.onShareCancel(type);
    }
}
