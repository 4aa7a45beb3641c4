package com.torneza.bean;

import java.io.Serializable;

/**
 * One series of dates (duration) with the houses, customers and showings counted on each.
 */
public class DateHouseRankBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String[] duration;
    public Double[] houseAmount;
    public Double[] customerAmount;
    public Double[] showAmount;
}
