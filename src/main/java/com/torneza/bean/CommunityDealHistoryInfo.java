/*
 * One past deal: title, sign date, price and unit price, all kept as strings rather than numbers.
 */
package com.torneza.bean;

import java.io.Serializable;

public class CommunityDealHistoryInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String price;
    public String sign_date;
    public String title;
    public String unit_price;
}
