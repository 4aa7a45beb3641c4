/*
 * Handles a successful config response for IMService.syncMsgConfig. It saves the config, records
 * the server clock offset, and always restarts sync through startSyncMsg.
 */
package com.cydetec.sdk.im.service;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.bean.MsgConfigResponse;
import com.cydetec.sdk.im.bean.TimeConfigInfo;
import com.cydetec.sdk.im.event.TimeCalibrationEvent;
import com.cydetec.sdk.im.util.UserConfigSP;
import com.cydetec.svcmanager.ipceventbus.IPCEventBus;

import rx.functions.Action1;

class MsgConfigAction implements Action1<MsgConfigResponse> {

    final IMService imService;

    MsgConfigAction(IMService service) {
        this.imService = service;
    }

    @Override
    public void call(MsgConfigResponse msgConfigResponse) {
        // An errno other than 0, or missing data, keeps the previously saved config, and
        // startSyncMsg then works from that.
        if (msgConfigResponse != null && msgConfigResponse.errno == 0 && msgConfigResponse.data != null) {
            UserConfigSP.getInstance(imService).setMsgConfig(msgConfigResponse.data);
            TimeConfigInfo timeConfigInfo = msgConfigResponse.data.current_time;
            if (timeConfigInfo != null) {
                long localTime = System.currentTimeMillis();
                // The offset is server time minus local time, in milliseconds. For example, a
                // server time of 1000500 and a local time of 1000000 give +500, meaning the local
                // clock is behind.
                long timeDifference = timeConfigInfo.timestamp - localTime;
                Logg.d(IMService.TAG, "syncMsgConfig,timeDifference = " + timeDifference);
                UserConfigSP.getInstance(imService).setServerTimeDifference(timeDifference);
                // Posted through IPCEventBus so listeners can correct their time by the same
                // offset.
                IPCEventBus.ipcPost(new TimeCalibrationEvent(timeDifference));
            }
        } else {
            Logg.d(IMService.TAG, "syncMsgConfig failed,msgConfigResponse = " + JsonTools.toJson(msgConfigResponse));
        }
        imService.startSyncMsg();
    }
}
