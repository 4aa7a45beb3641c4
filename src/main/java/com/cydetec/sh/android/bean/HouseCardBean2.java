package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * Text-only variant of HouseCardBean. Counts, price and area are all Strings and are not parsed
 * here.
 */
public class HouseCardBean2 implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id;		//房源在数据库里的id
    public String houseId;	//房源id
    public String mainPhotoUrl;	//封面图片
    public String houseurl;
    public String showPrice;	//收藏时的价格
    public String title;	//房源的标题
    public String userCode;
    public String cityCode;		//城市代码

    public String room;//几室
    public String hall;//几厅
    public String balcony;//几阳台
    public String guard;//几卫
    public String face;//方向
    public String acreage;//面积
    public String decoration;//装修
    public String houseSellId;
}
