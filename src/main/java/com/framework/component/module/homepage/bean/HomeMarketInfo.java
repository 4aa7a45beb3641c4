/*
 * Holds one set of market figures for a month and year: sale, earlier sale and reference average
 * prices, a deal average price, and current and earlier deal counts. Only plain accessors are
 * present, and any field never set reads as 0.
 */
package com.framework.component.module.homepage.bean;

/**
 * 行情数据
 */
public class HomeMarketInfo {
    /**
     * month and year are plain ints with no range check, so any value set is kept as given.
     */
    private int month;
    private int year;
    private int saleAvgPrice;
    private int lastSaleAvgPrice;
    private int referAvgPrice;
    private int dealCount;
    private int lastDealCount;
    /**
     * The only double field, while the other prices are int, so a fractional value is kept only
     * here.
     */
    private double dealAvgPrice;

    public int getLastSaleAvgPrice() {
        return lastSaleAvgPrice;
    }

    public void setLastSaleAvgPrice(int lastSaleAvgPrice) {
        this.lastSaleAvgPrice = lastSaleAvgPrice;
    }

    public int getSaleAvgPrice() {
        return saleAvgPrice;
    }

    public void setSaleAvgPrice(int saleAvgPrice) {
        this.saleAvgPrice = saleAvgPrice;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getLastDealCount() {
        return lastDealCount;
    }

    public void setLastDealCount(int lastDealCount) {
        this.lastDealCount = lastDealCount;
    }

    public int getReferAvgPrice() {
        return referAvgPrice;
    }

    public void setReferAvgPrice(int referAvgPrice) {
        this.referAvgPrice = referAvgPrice;
    }

    public int getDealCount() {
        return dealCount;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    public double getDealAvgPrice() {
        return dealAvgPrice;
    }

    public void setDealAvgPrice(double dealAvgPrice) {
        this.dealAvgPrice = dealAvgPrice;
    }
}
