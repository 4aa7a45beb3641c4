/*
 * One hot house row. area is a boxed Double that can be null, price and unit_price are ints
 * defaulting to 0, and count is a string.
 */
package com.torneza.bean.ApiBean;

import java.io.Serializable;

public class HostHouseHotListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public Double area;
    public String blueprint_bedroom_num;
    public String blueprint_hall_num;
    public String community_name;
    public String count;
    public String house_code;
    public int price;
    public String tag_info;
    public int unit_price;
}
