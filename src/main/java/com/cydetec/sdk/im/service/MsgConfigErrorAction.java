/*
 * Handles a failed config request by logging it and still calling startSyncMsg, so sync runs on
 * the last saved config or on the defaults.
 */
package com.cydetec.sdk.im.service;

import com.cydetec.common.log.Logg;

import rx.functions.Action1;

class MsgConfigErrorAction implements Action1<Throwable> {

    final IMService imService;

    MsgConfigErrorAction(IMService service) {
        this.imService = service;
    }

    @Override
    public void call(Throwable throwable) {
        Logg.e(IMService.TAG, "syncMsgConfig error", throwable);
        imService.startSyncMsg();
    }
}
