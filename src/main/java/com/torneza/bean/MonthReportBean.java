/*
 * A monthly report: its title, desc, num and time as text, listed and traded totals as ints, the
 * total trade price as a String, momTotalTransPrice as an int, and detail and list urls. Seven of
 * its ten fields have getters; the others are read directly.
 */
package com.torneza.bean;

import java.io.Serializable;

public class MonthReportBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String desc;
    public String detailUrl;
    public String listUrl;
    public int momTotalTransPrice;
    public String num;
    public String time;
    public String title;
    public int totalListedAmount;
    public int totalTransAmount;
    /**
     * This is a String while momTotalTransPrice is an int, so comparing the two needs a parse
     * first.
     */
    public String totalTransPrice;

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getListUrl() {
        return listUrl;
    }

    public int getMomTotalTransPrice() {
        return momTotalTransPrice;
    }

    public String getTime() {
        return time;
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
