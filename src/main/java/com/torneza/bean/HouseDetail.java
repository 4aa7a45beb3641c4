/*
 * Summary of one house: its code and title, price and area as doubles, bedroom and hall counts,
 * orientation, m_url, a picture list and a HouseGuideSeenRecordInfo with viewing counts.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class HouseDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public double area;
    public int blueprint_bedroom_num;
    public int blueprint_hall_num;
    public String house_code;
    public HouseGuideSeenRecordInfo house_see_record_info;
    public String m_url;
    public String orientation;
    public List<HouseImageInfo> picture_list;
    public double price;
    public String title;
}
