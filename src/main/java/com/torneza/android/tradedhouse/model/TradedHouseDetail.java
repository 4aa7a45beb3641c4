/*
 * Sold house's identifiers and layout in public fields; the bedroom count is an Integer and may be
 * null, the hall count an int.
 */
package com.torneza.android.tradedhouse.model;

import java.io.Serializable;

public class TradedHouseDetail implements Serializable {
    public Integer blueprint_bedroom_num;
    public String community_id;
    public String house_code;
    public String city_id;
    public int blueprint_hall_num;
    public String bizcircle_id;
    public double area;

}
