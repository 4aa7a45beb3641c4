package com.torneza.android.houseevaluation.bean;

import java.io.Serializable;
import java.util.Collection;

public class EvalHouseResultBean$SellHousesBean implements Serializable {
    private Collection list;
    private int hasMore;

    public Collection getList() {
        return list;
    }
    public int getHasMore() {
        return hasMore;
    }
}
