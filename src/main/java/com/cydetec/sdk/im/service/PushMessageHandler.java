/*
 * Handles long-link push notices for IMService on the main looper. A new-message notice triggers
 * an immediate long-link sync, which replaces any pending poll. The pushed latest_seq is only
 * logged, because MsgSyncHandler reads the saved seq.
 */
package com.cydetec.sdk.im.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.longlink.MarsService;

class PushMessageHandler extends Handler {

    final IMService imService;

    PushMessageHandler(IMService service, Looper looper) {
        super(looper);
        this.imService = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            switch (msg.what) {
                case IMService.HANDLER_PUSH_NEWMESSAGE_ID:
                    // For this what value, msg.obj must be an IMPushNewMessage. Other what values
                    // are ignored.
                    MarsService.IMPushNewMessage imPushNewMessage = (MarsService.IMPushNewMessage) msg.obj;
                    Logg.d("MarsService", "latest_seq = " + imPushNewMessage.latest_seq);
                    imService.mMsgReceiver.syncMsg(IMService.MESSAGR_LONG_LINK_ID, 0);
                    break;
            }
        }
    }
}
