/*
 * Holds a status, an integer average price and an integer has-average flag.
 */
package com.cydetec.sh.android.ownerscenter.bean;

public class AverageRentPriceInfo {
    public String status;
    public int avgPrice;
    public int isHasAvgPrice;
}
