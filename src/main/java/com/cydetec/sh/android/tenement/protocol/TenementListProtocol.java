/*
 * Gives the shared request base the endpoint key "rent/zufang/search" and parses each JSON reply
 * into a TenementListItemResult with fastjson, returning the parsed object with no further checks.
 */
package com.cydetec.sh.android.tenement.protocol;

import com.alibaba.fastjson.JSONObject;
import com.cydetec.sh.android.protocol.MyBaseProtocol;
import com.cydetec.sh.android.tenement.bean.TenementListItemResult;

public class TenementListProtocol extends MyBaseProtocol<TenementListItemResult> {
    @Override
    protected String getKey() {
        return "rent/zufang/search";
    }

    @Override
    protected TenementListItemResult parseFromJson(String json) {
        TenementListItemResult result = JSONObject
                .parseObject(json, TenementListItemResult.class);
        return result;
    }

}
