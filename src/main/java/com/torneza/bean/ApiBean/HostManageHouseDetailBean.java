package com.torneza.bean.ApiBean;

import com.torneza.bean.HostAgentInfo;
import com.torneza.bean.HostHouseDetailInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Aggregates the agent, house, event, status, banner, hot, similar, reason and price sections. Any
 * section never set stays null, so check each before use.
 */
public class HostManageHouseDetailBean implements Serializable {

    public HostAgentInfo agent_info;//经纪人信息
    public HostHouseDetailInfo house_info; //房源信息
    public HostManageHouseDetailBean$EventInfo event_info; //事件信息
    public HostManageHouseDetailBean$StatusInfo status_info;
    public String week_report_list_url;
    public List<HostManageHouseDetailBean$BannerBean> banner; //轮播图
    public HostManageHouseDetailBean$HotInfo hot_info; //热度信息
    public HostManageHouseDetailBean$SimilarInfo similar_info; //小区相似楼盘
    public HostManageHouseDetailBean$ReasonCard reason_card;

    public HostManageHouseDetailBean$OtherReasonCard other_reason_card;

    public HostManageHouseDetailBean$SimilarSellBean similar_sell;
    public HostManageHouseDetailBean$SimilarSoldBean similar_sold;
    public HostManageHouseDetailBean$HousePrice house_price;
}
