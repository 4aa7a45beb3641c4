package com.torneza.bean;

import java.io.Serializable;

public class SupplyHouseTrend implements Serializable {
    private static final long serialVersionUID = 1L;
    public DateHouseRankBean day;
    public String month;
    public String title;
}
