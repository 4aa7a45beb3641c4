package com.torneza.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DataChannelDataInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public DataCard card;
    public String model_switch;
    public HousePriceTrend price_trend;
    public String region;
    public MonthReportBean report_desc;
    public SupplyHouseTrend supply_demand_trend;
    public TopList top_list;
    public List trade_price_avg;

    public static class BottomUnitBean implements Serializable {
        private static final long serialVersionUID = 1L;
        public String desc;
        public int momTotalTransPrice;
        public String num;
        public String title;
        public int totalListedAmount;
        public int totalTransAmount;
        public String totalTransPrice;

        public int getMomTotalTransPrice() {
            return momTotalTransPrice;
        }

        public int getTotalListedAmount() {
            return totalListedAmount;
        }

        public int getTotalTransAmount() {
            return totalTransAmount;
        }

        public String getTotalTransPrice() {
            return totalTransPrice;
        }
    }

    public static class DataCard implements Serializable {
        private static final long serialVersionUID = 1L;
        public String bizcircle_id;
        public String bottom_unit;
        public String community_id;
        public String deal_month_ratio_unit;
        public String display_name;
        public String district_id;
        public String main_unit;
        public DateHouseRankBean month;
        public String schema;
    }

    public static class TopList implements Serializable {
        private static final long serialVersionUID = 1L;
        public TracePrice trans_price_down;
        public TracePrice trans_price_up;
    }

    public static class TracePrice implements Serializable {
        private static final long serialVersionUID = 1L;
        public Map<String,TopItem> data;
        public String describe;
        public List<? extends TradedHouseDataInfo> list;
    }

    public static class TopItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public String Returns;
        public int flag;
        public String item_id;
        public String name;
        public String value;
    }

    public static class TopDescription implements Serializable {
        private static final long serialVersionUID = 1L;
        public String ascendDescendString;
    }

    public static class DealPriceAvg implements Serializable {
        private static final long serialVersionUID = 1L;
        public String id;
        public String name;
        public String price;
    }
}
