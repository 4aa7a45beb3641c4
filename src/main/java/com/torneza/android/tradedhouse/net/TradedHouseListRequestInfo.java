/*
 * Sold-house list request: the shared house list request plus hall count, exclusions by community
 * and house code, and area and building filters; hall_num is an int, so unset it is 0.
 */
package com.torneza.android.tradedhouse.net;

import java.io.Serializable;

public class TradedHouseListRequestInfo extends com.torneza.bean.HouseListRequestInfo implements Serializable {
    public int hall_num;
    public String community_id_except;
    public String house_code_except;
    public String similar_area;
    public String building_id;

    public void initNullAysn() {
    }
}
