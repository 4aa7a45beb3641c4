package com.torneza.bean;

import java.io.Serializable;

/**
 * Supply and demand of second-hand houses, by day and by month.
 */
public class SupplyHouseTrend implements Serializable {
    private static final long serialVersionUID = 1L;
    public DateHouseRankBean day;
    public DateHouseRankBean month;
    public String title;
}
