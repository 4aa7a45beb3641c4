/*
 * Serializable price summary of a similarity flag, an average price and an average duration, all
 * ints.
 */
package com.torneza.android.host.model;

import java.io.Serializable;

public class HostPriceInfoBean implements Serializable {
    public int is_similar;
    public int avg_price;
    public int avg_duration;

}
