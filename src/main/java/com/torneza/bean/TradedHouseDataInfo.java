package com.torneza.bean;

import java.io.Serializable;

public class TradedHouseDataInfo implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * sign_date has month precision only. sign_timestamp holds the exact signing time.
     */
    public String sign_date;     // "2015.12", //签约日期
    public double area;         // 50, //面积
    public double price;             // 350.0, //总价
    public String frame_id;          // "5012", //房型编号
    public String title;             // "急租 徐汇襄阳 两房 双南 步行楼动地铁站 密码锁", //标题
    public String desc;              // "急租 徐汇襄阳 两房 双南 步行楼动地铁站 密码锁", //描述
    public String sign_source;       // "同行交易", //交易类型
    public String decoration;        // "精装修", //装修情况
    public String orientation;       // "南", //朝向
    public String kv_house_type;     // "2室1厅1卫", //房型
    public String cover_pic;         // 图片
    public double unit_price;        // 6.0, //单价
    
    /**
     * The example packs a label and "type:0" into one string.
     */
    public String building_type;     // "塔楼type:0", //楼型数据
    public String floor_state;       // "2/5F/下", //楼层数据
    /**
     * Room counts are ints and stay 0 when never set.
     */
    public int blueprint_bedroom_num;// 2, //卧室个数
    public int blueprint_hall_num;   // 2, //客厅个数
    public String building_finish_year ;//1977//建筑年代
    public String bizcircle_id;  //商圈id
    public String community_id; //小区id
    /**
     * A long, so a value is present even when the response omits it.
     */
    public long sign_timestamp;     //签约日期时间戳
    public String new_title;      //不含小区名  
    public String house_code;
    
}
