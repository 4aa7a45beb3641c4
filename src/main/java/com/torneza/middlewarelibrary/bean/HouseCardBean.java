package com.torneza.middlewarelibrary.bean;

import java.io.Serializable;

/**
 * A house card sent in a chat: code, kind ("sell", "rent" ...), title, picture, layout, area,
 * price and link. kv_house_type "sold" marks a sold house.
 */
public class HouseCardBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String house_code;
    public String house_type;
    public String title;
    public String cover_pic;
    public int blueprint_hall_num;
    public int blueprint_bedroom_num;
    public double area;
    public int price;
    public String orientation;
    public String m_url;
    public String kv_house_type;

    public HouseCardBean(String houseCode, String houseType, String title, String coverPic, int hallNum,
                         int bedroomNum, double area, int price, String orientation, String mUrl) {
        this.house_code = houseCode;
        this.house_type = houseType;
        this.title = title;
        this.cover_pic = coverPic;
        this.blueprint_hall_num = hallNum;
        this.blueprint_bedroom_num = bedroomNum;
        this.area = area;
        this.price = price;
        this.orientation = orientation;
        this.m_url = mUrl;
    }

    /** The card of a house's basic facts. */
    public HouseCardBean(BasicInfoBean info, String houseType, String coverPic) {
        this(info.getHouse_code(), houseType, info.getTitle(), coverPic, info.getBlueprint_hall_num(),
                info.getBlueprint_bedroom_num(), info.getArea(), info.getPrice(), info.getOrientation(),
                info.getM_url());
    }
}
