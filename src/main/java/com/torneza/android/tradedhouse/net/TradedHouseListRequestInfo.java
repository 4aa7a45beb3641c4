package com.torneza.android.tradedhouse.net;

public class TradedHouseListRequestInfo implements java.io.Serializable {
    public java.lang.String city_id;
    public int limit_offset;
    public int limit_count;
    public java.lang.String community_id;
    public java.lang.String room_count;
    public int hall_num;
    public java.lang.String community_id_except;
    public java.lang.String house_code_except;
    public java.lang.String bizcircle_id;
    public java.lang.String similar_area;
    public java.lang.String building_id;
    public java.lang.String query_str;
    public int is_history;
    public int is_suggestion;
    public java.lang.String district_id;
    public java.lang.String school_id;
    public java.lang.String channel;
    public java.lang.String subway_station_id;
    public java.lang.String subway_line_id;

    public void initNullAysn() {
    }
}
