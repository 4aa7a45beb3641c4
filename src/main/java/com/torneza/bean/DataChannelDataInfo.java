package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class DataChannelDataInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String card;
    public String model_switch;
    public HousePriceTrend price_trend;
    public String region;
    public MonthReportBean report_desc;
    public SupplyHouseTrend supply_demand_trend;
    public String top_list;
    public List trade_price_avg;
}
