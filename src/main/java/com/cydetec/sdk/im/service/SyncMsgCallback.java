/*
 * Schedules the next sync after each finished one while polling is enabled, which keeps the poll
 * loop running.
 */
package com.cydetec.sdk.im.service;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.exception.IMException;

import java.util.List;

class SyncMsgCallback implements CallBackListener<List<Msg>> {

    final IMService imService;

    SyncMsgCallback(IMService service) {
        this.imService = service;
    }

    @Override
    public void onResponse(List<Msg> msgList) {
        // Called on the sync thread at the end of handleMessage, and the new request replaces any
        // pending one.
        if (imService.isOpenPoll()) {
            imService.mMsgReceiver.syncMsg(IMService.MESSAGR_POLL_SYNC_ID, imService.getMsgSyncRetryTime());
        }
    }

    @Override
    public void onError(IMException e) {
        Logg.e(IMService.TAG, "syncMsg error", e);
        if (imService.isOpenPoll()) {
            // A failure resets the window counters, so after a fixed 10 s retry polling restarts
            // from the first window.
            imService.mPollIndex = 0;
            imService.mPollCount = 0;
            imService.mMsgReceiver.syncMsg(IMService.MESSAGR_POLL_SYNC_ID, 10 * 1000L);
        }
    }
}
