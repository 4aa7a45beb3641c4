package com.torneza.android.secondhouse.bean.newbean;

public class MoreHouseInfoBean implements java.io.Serializable {
    private java.util.Collection list;

    public java.util.Collection getList() {
        return list;
    }
}
