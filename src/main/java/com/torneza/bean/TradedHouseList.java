/*
 * A list of TradedHouseListBean entries with an int total_count held apart from the list's size.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class TradedHouseList implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<TradedHouseListBean> list;
    public int total_count;
}
