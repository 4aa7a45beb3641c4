/*
 * Gives the shared request base the endpoint key "favor/getMyFavorRentList" and turns the JSON
 * reply into a FollowTenementListResult with fastjson.
 */
package com.cydetec.sh.android.tenement.protocol;

import com.alibaba.fastjson.JSONObject;
import com.cydetec.sh.android.protocol.MyBaseProtocol;
import com.cydetec.sh.android.tenement.bean.FollowTenementListResult;

public class FollowTenementListProtocol extends MyBaseProtocol<FollowTenementListResult> {

    @Override
    protected String getKey() {
        return "favor/getMyFavorRentList";
    }

    @Override
    protected FollowTenementListResult parseFromJson(String json) {
        return JSONObject.parseObject(json, FollowTenementListResult.class);
    }

}
