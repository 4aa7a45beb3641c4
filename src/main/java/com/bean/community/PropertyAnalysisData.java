/*
 * Price and sales statistics for one property group, held as plain fields plus string lists that
 * serve as chart series. Two helpers turn the sold-count and sale-average series into integer
 * lists, and they treat blank entries as zero.
 */
package com.bean.community;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyAnalysisData {

    private String message;

    private String status;

    private String updateMonth;

    /**
     * Primitive int, so a missing value reads as 0.
     */
    private int soldCount;

    /**
     * Boxed Integer, unlike soldCount, so an absent value stays null instead of becoming zero.
     * Callers that unbox it must check for null first.
     */
    private Integer sold1YearCount;

    private double soldCountYear;

    private double soldCountMonth;

    private double saleAvgYearRate;

    private double saleAvgMonthRate;

    private double referAvgYearRate;

    private double referAvgMonthRate;

    private String referAvg;

    private String saleAvg;

    /**
     * Kept as strings. Only this list and soldCountList have integer converters below.
     */
    private List<String> saleAvgList;

    private List<String> referAvgList;

    private List<String> parentReferAvgList;

    private List<String> soldCountList;

    /**
     * No check here ties the length of monthList to the other series lists.
     */
    private List<String> monthList;

    public double getSaleAvgMonthRate() {
        return saleAvgMonthRate;
    }

    public void setSaleAvgMonthRate(double saleAvgMonthRate) {
        this.saleAvgMonthRate = saleAvgMonthRate;
    }

    public String getUpdateMonth() {
        return updateMonth;
    }

    public void setUpdateMonth(String updateMonth) {
        this.updateMonth = updateMonth;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getSoldCountYear() {
        return soldCountYear;
    }

    public void setSoldCountYear(double soldCountYear) {
        this.soldCountYear = soldCountYear;
    }

    public double getReferAvgMonthRate() {
        return referAvgMonthRate;
    }

    public void setReferAvgMonthRate(double referAvgMonthRate) {
        this.referAvgMonthRate = referAvgMonthRate;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public Integer getSold1YearCount() {
        return sold1YearCount;
    }

    public void setSold1YearCount(Integer sold1YearCount) {
        this.sold1YearCount = sold1YearCount;
    }

    public double getSaleAvgYearRate() {
        return saleAvgYearRate;
    }

    public void setSaleAvgYearRate(double saleAvgYearRate) {
        this.saleAvgYearRate = saleAvgYearRate;
    }

    public String getSaleAvg() {
        return saleAvg;
    }

    public void setSaleAvg(String saleAvg) {
        this.saleAvg = saleAvg;
    }

    public double getReferAvgYearRate() {
        return referAvgYearRate;
    }

    public void setReferAvgYearRate(double referAvgYearRate) {
        this.referAvgYearRate = referAvgYearRate;
    }

    public double getSoldCountMonth() {
        return soldCountMonth;
    }

    public void setSoldCountMonth(double soldCountMonth) {
        this.soldCountMonth = soldCountMonth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReferAvg() {
        return referAvg;
    }

    public void setReferAvg(String referAvg) {
        this.referAvg = referAvg;
    }

    public List<String> getSaleAvgList() {
        return saleAvgList;
    }

    public void setSaleAvgList(List<String> saleAvgList) {
        this.saleAvgList = saleAvgList;
    }

    public List<String> getReferAvgList() {
        return referAvgList;
    }

    public void setReferAvgList(List<String> referAvgList) {
        this.referAvgList = referAvgList;
    }

    public List<String> getParentReferAvgList() {
        return parentReferAvgList;
    }

    public void setParentReferAvgList(List<String> parentReferAvgList) {
        this.parentReferAvgList = parentReferAvgList;
    }

    public List<String> getSoldCountList() {
        return soldCountList;
    }

    public void setSoldCountList(List<String> soldCountList) {
        this.soldCountList = soldCountList;
    }

    public List<String> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<String> monthList) {
        this.monthList = monthList;
    }

    /**
     * Returns a new list on each call. A null soldCountList gives an empty list, not null.
     */
    public List<Integer> toSoldIntegerCountList() {
        return parseStringToIntegerList(soldCountList);
    }

    public List<Integer> toSaleAvgIntegerCountList() {
        return parseStringToIntegerList(saleAvgList);
    }

    /**
     * Builds the result entry by entry, so positions match the source: ["12", "", "7"] becomes
     * [12, 0, 7]. Integer.valueOf throws NumberFormatException on any non-integer text such as
     * "12.5" or " 12", and that ends the whole conversion.
     */
    private List<Integer> parseStringToIntegerList(List<String> list) {
        List<Integer> res = new ArrayList<Integer>();
        if (list != null) {
            for (String s : list) {
                // TextUtils.isEmpty covers both null and empty strings, so a null element also
                // becomes 0 rather than causing a NullPointerException.
                if (TextUtils.isEmpty(s)) {
                    res.add(0);
                    continue;
                }
                res.add(Integer.valueOf(s));
            }
        }
        return res;
    }

}
