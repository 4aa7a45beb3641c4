package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class DataChannelDataInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String card;
    public String model_switch;
    public String price_trend;
    public String region;
    public int report_desc;
    public String supply_demand_trend;
    public String top_list;
    public List trade_price_avg;
}
