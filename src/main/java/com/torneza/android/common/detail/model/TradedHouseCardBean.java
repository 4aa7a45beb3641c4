/*
 * A titled card of TradedHouseDataInfo items, with a total count and a has_more_data flag.
 */
package com.torneza.android.common.detail.model;

import java.io.Serializable;
import com.torneza.bean.TradedHouseDataInfo;
import java.util.List;

public class TradedHouseCardBean implements Serializable {
    private String name;
    /**
     * Nothing here keeps total_count equal to list.size(), so code must not treat either one as
     * the other.
     */
    private int total_count;
    private int has_more_data;
    private List<TradedHouseDataInfo> list;

    public String getName() {
        return name;
    }
    public int getTotal_count() {
        return total_count;
    }
    public int getHas_more_data() {
        return has_more_data;
    }
    public List<TradedHouseDataInfo> getList() {
        return list;
    }
}
