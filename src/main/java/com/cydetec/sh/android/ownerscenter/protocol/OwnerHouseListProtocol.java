/*
 * Fetches a house list for the owners' centre: MyBaseProtocol joins this path onto its host and
 * sends the caller's GET or POST maps.
 */
package com.cydetec.sh.android.ownerscenter.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.ownerscenter.bean.OwnerHouseListItemResultInfoV2;
import com.cydetec.sh.android.protocol.MyBaseProtocol;

/** Requests api/v4/online/vip/v2/house/list; the answer is parsed into OwnerHouseListItemResultInfoV2. */
public class OwnerHouseListProtocol extends MyBaseProtocol<OwnerHouseListItemResultInfoV2> {
    @Override
    protected String getKey() {
        return "api/v4/online/vip/v2/house/list";
    }

    @Override
    protected OwnerHouseListItemResultInfoV2 parseFromJson(String json) {
        // Gson throws on malformed JSON; the async path turns that into a null success and
        // loadFromPost into a null return.
        return new Gson().fromJson(json, OwnerHouseListItemResultInfoV2.class);
    }
}
