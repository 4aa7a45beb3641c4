package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class HouseDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public String area;
    public String blueprint_bedroom_num;
    public String blueprint_hall_num;
    public String house_code;
    public HouseGuideSeenRecordInfo house_see_record_info;
    public String m_url;
    public String orientation;
    public List<HouseImageInfo> picture_list;
    public String price;
    public String title;
}
