/*
 * Gson data holder for the stored city configuration: a sign, the list of per-city entries and the
 * hot-city list. MidInitDataHelper fills it by parsing the stored city_config_all JSON.
 */
package com.torneza.middlewarelibrary.config.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllCityConfig {

    /**
     * Receives the same sign member that InitDataUtil also saves on its own.
     */
    private String sign;
    private List<SingleCityConfig> list;
    @SerializedName(value = "hot_list")
    private List<HotCityBean> hotList;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<SingleCityConfig> getList() {
        return list;
    }

    public void setList(List<SingleCityConfig> list) {
        this.list = list;
    }

    public List<HotCityBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<HotCityBean> hotList) {
        this.hotList = hotList;
    }
}
