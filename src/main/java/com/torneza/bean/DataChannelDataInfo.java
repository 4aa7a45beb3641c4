/*
 * Holds one region's market-data page: a data card with a headline unit, a month-on-month unit and
 * bottom figures, up and down rankings, average deal prices, a report and further blocks.
 * ModelSwitch's int flags say which blocks are on. The nested types are plain serializable
 * holders. Only BottomUnitBean has getters; the rest are read through public fields.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DataChannelDataInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public DataCard card;
    public ModelSwitch model_switch;
    public HousePriceTrend price_trend;
    /**
     * The region as a plain string, kept apart from the ids inside the card.
     */
    public String region;
    public MonthReportBean report_desc;
    public SupplyHouseTrend supply_demand_trend;
    public TopList top_list;
    /**
     * One entry per area, each with its id, name and price string.
     */
    public List<DealPriceAvg> trade_price_avg;

    /**
     * One bottom figure of the card. The amounts and momTotalTransPrice are ints defaulting to 0,
     * while num and totalTransPrice are strings, so combining the two kinds needs parsing.
     */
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

    /**
     * The card's ids for district, bizcircle and community sit beside its display name, its schema
     * string and its units. bottom_unit may hold any number of entries, or be null.
     */
    public static class DataCard implements Serializable {
        private static final long serialVersionUID = 1L;
        public String bizcircle_id;
        public List<BottomUnitBean> bottom_unit;
        public String community_id;
        public MonthRatioUnit deal_month_ratio_unit;
        public String display_name;
        public String district_id;
        public MainUnit main_unit;
        /** The month of the card's figures, which heads the area price list. */
        public String month;
        public String schema;
    }

    /**
     * Two rankings, one under trans_price_down and one under trans_price_up, each a TracePrice.
     */
    public static class TopList implements Serializable {
        private static final long serialVersionUID = 1L;
        public TracePrice trans_price_down;
        public TracePrice trans_price_up;
    }

    /**
     * data maps an item id to its TopItem. To show a ranking, walk list and look each id up in
     * data, because the map itself need not keep order. An id with no entry in data looks up as
     * null.
     */
    public static class TracePrice implements Serializable {
        private static final long serialVersionUID = 1L;
        public Map<String,TopItem> data;
        public TopDescription describe;
        /** The ids of the items of data, in ranking order. */
        public List<String> list;
    }

    /**
     * value and Returns are strings. flag is an int that reads 0 when unset.
     */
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

    /**
     * One average deal price, looked up by id and name, with the price kept as a string.
     */
    public static class DealPriceAvg implements Serializable {
        private static final long serialVersionUID = 1L;
        public String id;
        public String name;
        public String price;
    }

    /** Which blocks of the page are on (1) or off (0). */
    public static class ModelSwitch implements Serializable {
        /**
         * Each flag is an int, so a flag missing from the source reads 0, the same as off.
         */
        private static final long serialVersionUID = 1L;
        public int top_list;
        public int report_desc;
        public int trade_price_avg;
        public int price_trend;
    }

    /** The card's headline figure: its title, help text, number and unit. */
    public static class MainUnit implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String desc;
        public String num;
        public String unit;
    }

    /** The month-on-month change of deals; tag above 0 up, 0 flat, below 0 down. */
    public static class MonthRatioUnit implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        /**
         * An int, so an unset tag reads 0 and shows as flat.
         */
        public int tag;
    }
}
