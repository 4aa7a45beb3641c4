package com.torneza.android.houseevaluation.bean;

import java.io.Serializable;
import com.torneza.bean.HouseListBean;

import java.util.List;

/**
 * Houses of the valued community on sale; hasMore is 1 when the list goes on.
 */
public class EvalHouseResultBean$SellHousesBean implements Serializable {
    private List<HouseListBean> list;
    private int hasMore;

    public List<HouseListBean> getList() {
        return list;
    }
    public int getHasMore() {
        return hasMore;
    }
}
