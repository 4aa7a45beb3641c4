package com.torneza.android.secondhouse.bean.newbean;

public class SameCommunityDealBean implements java.io.Serializable {
    private java.lang.String action_url;
    private java.lang.String name;
    private java.lang.String more_desc;
    private com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean.ListBean list;

    public java.lang.String getAction_url() {
        return action_url;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getMore_desc() {
        return more_desc;
    }
    public com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean.ListBean getList() {
        return list;
    }

    public static class ListBean implements java.io.Serializable {
        public com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean.ListBean.ItemBean get(int p0) {
            return null;
        }

        public static class ItemBean implements java.io.Serializable {
            private java.lang.String house_code;

            public java.lang.String getHouse_code() {
                return house_code;
            }
        }
    }
}
