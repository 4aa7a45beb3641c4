package com.cydetec.sh.android.secondhand.protocol;

import com.cydetec.sh.android.bean.Lists;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.protocol.BaseProtocol;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Second-hand house search: one page of HouseListBean rows for the filters in the GET map
 * (channel and page size are preset).
 */
public class SecondHandProtocol extends BaseProtocol<BaseResultDataInfo<Lists<HouseListBean>>> {

    public SecondHandProtocol() {
        getGetmap().put("channel", "ershoufang");
        getGetmap().put("limit_count", "20");
    }

    @Override
    protected String getKey() {
        return "api/v4/online/house/ershoufang/search";
    }

    @Override
    protected BaseResultDataInfo<Lists<HouseListBean>> parseFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResultDataInfo<Lists<HouseListBean>>>() {
        }.getType());
    }
}
