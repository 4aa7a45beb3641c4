/*
 * One price change: the old and new prices as doubles and the change time as a string.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HousePriceChangeHistoryInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String change_time;
    public double new_price;
    public double old_price;
}
