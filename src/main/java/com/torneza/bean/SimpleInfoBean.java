/*
 * Short project info: the cover picture, district, project and resblock names,
 * resblock_frame_area, the shown price with its unit, and two string lists, tags and special_tags.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class SimpleInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String cover_pic;
    public String district_name;
    public String project_name;
    public String resblock_frame_area;
    public String resblock_name;
    public String show_price;
    public String show_price_unit;
    public List<String> special_tags;
    public List<String> tags;
}
