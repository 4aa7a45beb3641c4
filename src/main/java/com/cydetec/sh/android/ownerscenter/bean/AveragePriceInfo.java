package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

/**
 * The community's average asking price (yuan per square metre) for the publish form.
 */
public class AveragePriceInfo implements Serializable {

    public String status;
    public double avgPrice;

    public double getAvgPrice() {
        return avgPrice;
    }
}
