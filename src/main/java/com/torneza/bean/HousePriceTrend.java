package com.torneza.bean;

import java.io.Serializable;

/**
 * Price trend of an area and of the area above it: monthly deal, listing prices and counts.
 */
public class HousePriceTrend implements Serializable {
    private static final long serialVersionUID = 1L;
    public HousePriceChartDatas currentLevel;
    public String description;
    public String title;
    public HousePriceChartDatas upLevel;
}
