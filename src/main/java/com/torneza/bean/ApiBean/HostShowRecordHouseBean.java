/*
 * One house row with layout, cover, state, tags and sign date. area, price and unit_price are
 * primitive doubles defaulting to 0.0, and tags stays null when absent.
 */
package com.torneza.bean.ApiBean;

import java.io.Serializable;

public class HostShowRecordHouseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public double area;
    public String blueprint_bedroom_num;
    public String blueprint_hall_num;
    public String community_name;
    public String cover_pic;
    public String house_state;
    public int is_new;
    public String orientation;
    public double price;
    public String sign_date;
    public String[] tags;
    public String title;
    public double unit_price;
}
