package com.torneza.bean;

import java.io.Serializable;

public class EvaluationResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String agent;
    public String asset;
    public HousePriceTrend ershoufang_market_info;
    public String gujia_id;
    public String gujia_price;
    public String gujia_total_price;
    public EvaluationPriceTrend gujia_trend;
    public int mom_price;
    public int mom_total_price;
    public String room_count;
    public HouseListBeanList sell_houses;
    public TradedHouseList sold_houses;

    public static class HouseListBeanList implements Serializable {
        private static final long serialVersionUID = 1L;
        public String has_more_data;
        public String list;
    }

    public static class TradedHouseList implements Serializable {
        private static final long serialVersionUID = 1L;
        public String has_more_data;
        public String list;
    }
}
