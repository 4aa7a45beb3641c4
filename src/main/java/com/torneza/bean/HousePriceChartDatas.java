package com.torneza.bean;

import java.io.Serializable;

/**
 * One area's monthly chart data: the month labels and, per month, the deal price, listing price
 * and number of houses.
 */
public class HousePriceChartDatas implements Serializable {
    private static final long serialVersionUID = 1L;
    public String area_name;
    public String[] month;
    public HouseChartDataUnit quantity;
    public HouseChartDataUnit dealPrice;
    public HouseChartDataUnit listPrice;
}
