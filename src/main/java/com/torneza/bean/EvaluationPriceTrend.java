package com.torneza.bean;

import java.io.Serializable;

/**
 * The unit price trend of an evaluated house: one price per month label.
 */
public class EvaluationPriceTrend implements Serializable {
    private static final long serialVersionUID = 1L;
    public String[] month;
    public Double[] price_trend;
}
