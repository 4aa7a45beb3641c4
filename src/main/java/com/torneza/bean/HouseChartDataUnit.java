package com.torneza.bean;

import java.io.Serializable;

/**
 * One chart series per month, for all houses (total) and for one, two and three bedrooms.
 */
public class HouseChartDataUnit implements Serializable {
    private static final long serialVersionUID = 1L;
    public String[] total;
    public String[] bed_1;
    public String[] bed_2;
    public String[] bed_3;
}
