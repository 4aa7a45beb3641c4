package com.torneza.android.tradedhouse.net;

import java.io.Serializable;

public class TradedHouseListRequestInfo extends com.torneza.bean.HouseListRequestInfo implements Serializable {
    public String city_id;
    public int limit_offset;
    public int limit_count;
    public String community_id;
    public String room_count;
    public int hall_num;
    public String community_id_except;
    public String house_code_except;
    public String bizcircle_id;
    public String similar_area;
    public String building_id;
    public String query_str;
    public int is_history;
    public int is_suggestion;
    public String district_id;
    public String school_id;
    public String channel;
    public String subway_station_id;
    public String subway_line_id;

    public void initNullAysn() {
    }
}
