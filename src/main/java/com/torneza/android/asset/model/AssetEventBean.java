package com.torneza.android.asset.model;

public class AssetEventBean implements java.io.Serializable {
    private java.lang.String event_type;
    private java.lang.String detail_url;
    private com.torneza.bean.HouseAgentInfo agent_info;
    private java.lang.String house_code;

    public java.lang.String getEvent_type() {
        return event_type;
    }
    public java.lang.String getDetail_url() {
        return detail_url;
    }
    public com.torneza.bean.HouseAgentInfo getAgent_info() {
        return agent_info;
    }
    public java.lang.String getHouse_code() {
        return house_code;
    }
}
