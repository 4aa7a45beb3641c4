/*
 * Holds only a private integer has-average flag.
 */
package com.cydetec.sh.android.ownerscenter.bean;

public class RentAveragePriceInfo {

    private int isHasAvgPrice;
}
