package com.torneza.bean;

import java.io.Serializable;

public class EvaluationPriceTrend implements Serializable {
    private static final long serialVersionUID = 1L;
    public DateHouseRankBean month;
    public String price_trend;
}
