package com.torneza.android.asset.model;

public class SubscribeRequest implements java.io.Serializable {
    public java.lang.String community_id;
    public java.lang.String community_name;
    public java.lang.String building_id;
    public int subscribe_source;
    public int build_finish_year;
    public java.lang.Double build_size;
    public int frame_bedroom_num;
    public java.lang.String orientation;
    public java.lang.Integer total_floor;
    public java.lang.Integer floor;
    public java.lang.Integer frame_bathroom_num;
    public java.lang.Integer frame_hall_num;
    public java.lang.String building_type;

}
