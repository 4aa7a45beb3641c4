/*
 * Serializable house record: the commented base fields, followed by community, layout, area, price
 * and listing fields and the assigned agent.
 */
package com.torneza.bean;

import java.io.Serializable;

/**
 * 房源详情单个房源基础信息
 */
public class HostHouseDetailInfo implements Serializable {
    public String city_id; // 城市id
    public String house_code; // 房源CODE
    public String house_state; // 房源交易状态
    public int agent_count; // 经纪人提交看房数量
    public String cover_pic; // 房源封面图
    public String title; // 房源标题
    public String sub_title; // 地址信息
    public String status; // 状态
    public String status_name; // 状态名称
    public String desc_time; // 描述时间
    public String[] tags; // 标签
    public String message; // 提示信息
    public String house_type; // 房源采集类型
    /**
     * Kept as a long, unlike the text-based time fields above.
     */
    public long se_ctime; // 房源采集时间

    public String community_id;
    public String community_name;
    public double community_same_room_avg_price;
    public String orientation;
    /**
     * list_date is a string and list_days an int; neither is derived from the other in this class.
     */
    public String list_date;
    public int room_num;
    public int hall_num;
    /**
     * area, price and unit_price are separate stored doubles; unit_price is not computed from
     * price and area here.
     */
    public double area;
    public double price;
    public double unit_price;
    public int list_days;

    /**
     * 分配的经纪人信息
     */
    public HostAgentInfo agent;
}
