package com.cydetec.sh.android.bean;

/**
 * acreage and priceChangeRate are ints here, while PushCommunityHouseResult uses doubles.
 */
public class PushFollowHouseInfo {
    public String houseSellId;
    public String pushTime;
    public String propertyName;
    public int putAway;// 是否在售 0：下架 1：上架
    public int oldPrice;//旧的房子售价（关注放假发生变化时有值）
    public int priceChangeRate;
    public String mainPhotoUrl;
    public String title;// 房源标题
    public int room;//房子的室
    public int hall;//房子的听
    public int acreage;// 平米
    public int isIncrease;
    public int showPrice;//关注的房子售价
}
