package com.torneza.android.secondhouse.bean.newbean;

public class SameCommunityDealBean implements java.io.Serializable {
    private java.lang.String action_url;
    private java.lang.String name;
    private java.lang.String more_desc;
    private java.util.List<com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean.GetBean> list;

    public java.lang.String getAction_url() {
        return action_url;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getMore_desc() {
        return more_desc;
    }
    public java.util.List<com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean.GetBean> getList() {
        return list;
    }

    public static class GetBean implements java.io.Serializable {
        private java.lang.String house_code;

        public java.lang.String getHouse_code() {
            return house_code;
        }
    }
}
