package com.torneza.android.houseevaluation.bean;

public class EvalHouseResultBean$SellHousesBean implements java.io.Serializable {
    private java.util.Collection list;
    private int hasMore;

    public java.util.Collection getList() {
        return list;
    }
    public int getHasMore() {
        return hasMore;
    }
}
