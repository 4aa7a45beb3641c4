package com.torneza.android.houseevaluation.bean;

import java.io.Serializable;
import com.torneza.bean.TradedHouseDataInfo;

import java.util.List;

/**
 * Houses of the valued community sold lately; hasMore is 1 when the list goes on.
 */
public class EvalHouseResultBean$SoldHousesBean implements Serializable {
    private List<TradedHouseDataInfo> list;
    private int hasMore;

    public List<TradedHouseDataInfo> getList() {
        return list;
    }
    public int getHasMore() {
        return hasMore;
    }
}
