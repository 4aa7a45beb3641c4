package com.torneza.bean;

import com.torneza.android.asset.model.SubscribeCardModel;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of a house evaluation: the estimated unit and total prices with their month-on-month
 * change (fractions), the price trends, houses for sale and sold nearby, an agent and the
 * subscription card of the house.
 */
public class EvaluationResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public HouseAgentInfo agent;
    public SubscribeCardModel asset;
    public HousePriceTrend ershoufang_market_info;
    public String gujia_id;
    public double gujia_price;
    public double gujia_total_price;
    public EvaluationPriceTrend gujia_trend;
    public double mom_price;
    public double mom_total_price;
    public int room_count;
    public HouseListBeanList sell_houses;
    public TradedHouseList sold_houses;

    public static class HouseListBeanList implements Serializable {
        private static final long serialVersionUID = 1L;
        /** 1 when more houses than these exist. */
        public int has_more_data;
        public List<HouseListBean> list;
    }

    public static class TradedHouseList implements Serializable {
        private static final long serialVersionUID = 1L;
        public int has_more_data;
        public List<TradedHouseDataInfo> list;
    }
}
