package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filter options for one city. Each list holds SorlCode entries whose key and urldata become
 * search parameters.
 */
public class SolrCodeInfo implements Serializable{

    public String city_id;//城市id

    public List<SorlCode> roomCount;//厅室

    public List<SorlCode> houseTypeCode;//房屋类型

    public List<SorlCode> tags;//特色标签

    public List<SorlCode> floor_level;//楼层

    /**
     * Read from the payload separately from city_id; nothing here keeps the two equal.
     */
    public String cityCode;//和city_id一致
    public List<SorlCode> decoration;//装修情况

    public List<SorlCode> featuredTag;

    public List<SorlCode> sort;//自定义排序

    public List<SorlCode> acreages;//面积

    public List<SorlCode> orientation;//朝向

    public List<SorlCode> brand;//品牌中介

    public List<SorlCode> house_year;//房龄

    public List<SorlCode> prices;//价格

    public List<SorlCode> rentType;//出租方式

    public List<SorlCode> cycleLine;//地铁

    public String city_name;//城市名称
}
