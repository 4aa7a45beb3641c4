package com.torneza.android.newhouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A new-house project as its list card shows it: cover, title, place, area range, price and tags.
 */
public class NewHouseListBean2 implements Serializable {
    /** The card's kind; 0 is a plain project card. */
    public int type;
    public int has_virtual_view;
    public int has_video;
    public int evaluate_status;
    public String project_name;
    public String cover_pic;
    public String title;
    public String address;
    public String district_name;
    public String resblock_frame_area;
    public String show_price_desc;
    public String show_price;
    public String show_price_unit;
    public List<NewHouseTagInfo> project_tags;
    public List<String> special_tags;

    public NewHouseListBean2(int type) {
        this.type = type;
    }
}
