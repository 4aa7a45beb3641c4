package com.torneza.bean;

import java.io.Serializable;

public class EvaluationResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String agent;
    public String asset;
    public String ershoufang_market_info;
    public String gujia_id;
    public String gujia_price;
    public String gujia_total_price;
    public String gujia_trend;
    public int mom_price;
    public int mom_total_price;
    public String room_count;
    public String sell_houses;
    public String sold_houses;
}
