/*
 * One community row of name, id, year, type, picture and text strings. ershoufang_avg_unit_price
 * is an int defaulting to 0, and isEmpty is a stored boolean, false unless set, not computed from
 * the other fields.
 */
package com.torneza.bean;

import java.io.Serializable;

public class CommunityListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String bizcircle_name;
    public String building_finish_year;
    public String building_type;
    public String bundle;
    public String community_id;
    public String community_name;
    public String cover_pic;
    public String district_name;
    public int ershoufang_avg_unit_price;
    public boolean isEmpty;
    public String key;
    public String name;
    public String neo_desc;
    public String schema;
    public String text;
}
