/*
 * A list of traded house records with their total count.
 */
package com.torneza.bean;

import java.util.List;

public class TradedHouseDataList {
    public List<TradedHouseDataInfo>  list;
    public int total_count;
}
