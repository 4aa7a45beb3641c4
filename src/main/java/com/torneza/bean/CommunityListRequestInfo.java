package com.torneza.bean;

import java.io.Serializable;

public class CommunityListRequestInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String bizcircle_id;
    public String city_id;
    public String community_id;
    public String district_id;
    public Integer is_history;
    public Integer is_suggestion;
    public int limit_count;
    public int limit_offset;
    public String query_str;
    public String sort;

    public void initNullAnalysis() {
    }
}
