package com.torneza.android.account.bean;

public class SearchSubscribeListBean implements java.io.Serializable {
    private java.lang.String city_id;
    private java.lang.String keyword;
    private java.lang.String condition;
    private java.lang.String id;

    public java.lang.String getCity_id() {
        return city_id;
    }
    public java.lang.String getKeyword() {
        return keyword;
    }
    public java.lang.String getCondition() {
        return condition;
    }
    public java.lang.String getId() {
        return id;
    }
}
