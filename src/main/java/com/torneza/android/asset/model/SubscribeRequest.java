/*
 * Carries a subscription request as public, mutable fields that callers set directly.
 */
package com.torneza.android.asset.model;

import java.io.Serializable;

public class SubscribeRequest implements Serializable {
    public String community_id;
    public String community_name;
    public String building_id;
    public int subscribe_source;
    public int build_finish_year;
    /**
     * Boxed fields such as build_size, total_floor, floor and the two room counts can stay null,
     * while the int fields default to 0.
     */
    public Double build_size;
    public int frame_bedroom_num;
    public String orientation;
    public Integer total_floor;
    public Integer floor;
    public Integer frame_bathroom_num;
    public Integer frame_hall_num;
    public String building_type;

}
