/*
 * Sends a house status change: the caller puts the fields in the GET or POST map before loading,
 * and the reply reaches the listener on the main thread.
 */
package com.cydetec.sh.android.ownerscenter.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.ownerscenter.bean.UpdateHouseStatusInfo;
import com.cydetec.sh.android.protocol.MyBaseProtocol;

/** Requests api/v4/online/vip/houseEdit/updateHouseStatus; the answer is parsed into UpdateHouseStatusInfo. */
public class UpdateHouseStatusProtocol extends MyBaseProtocol<UpdateHouseStatusInfo> {
    @Override
    protected String getKey() {
        return "api/v4/online/vip/houseEdit/updateHouseStatus";
    }

    @Override
    protected UpdateHouseStatusInfo parseFromJson(String json) {
        // A null result here reaches the listener as onLoadSuccess(null), not onLoadError.
        return new Gson().fromJson(json, UpdateHouseStatusInfo.class);
    }
}
