/*
 * Holds the extra payload of one house event, such as links, agent, price change, pictures, report
 * period and a nested house summary, all as public fields read directly. The string constants are
 * event kind names; no field in this class is tied to them.
 */
package com.torneza.bean.ApiBean;

import com.torneza.bean.HouseAgentInfo;

import java.util.List;

public class HostHouseEventListBean$ExtBean {
    /**
     * Event kind names are plain strings, so a kind read from data must be compared with equals,
     * not ==.
     */
    public static final String HOUSE_TRUST = "house_trust";
    public static final String HOUSE_PRICE_APPLY = "house_price_apply";
    public static final String SAME_COMM_NEW_HOUSE_COMMENT = "same_comm_new_house_comment";
    public static final String HOUSE_SHOWING = "house_showing";
    public static final String ARRANGE_AGENT = "arrange_agent";
    public static final String APPRO_BROKER = "appro_broker";
    public static final String HOUSE_NEW_SELL = "house_new_sell";
    public static final String HOUSE_SELL = "house_sell";
    public static final String HOUSE_NEW_SOLD = "house_new_sold";
    public static final String HOUSE_EVALUATION = "house_evaluation";
    public static final String AGENT_SAY = "agent_say";
    public static final String DELEGATER = "delegater";
    public static final String WEEKLY_REPORT = "house_sell_report";
    public static final String HOUSE_PRICE_SUCCESS = "house_price_success";

    public String url;
    public String action_url;
    public String desc;
    public long ctime;
    public String agent_name;
    public String agent_ucid;
    public String evaluation_info;
    public int old_price;
    public int new_price;
    public String house_code;
    public long time;
    /**
     * Stored apart from picture_list, so nothing here keeps it equal to that list's size.
     */
    public int picture_count;
    public HostHouseEventListBean$ExtBean$HouseInfoBean house_info;
    public long see_time;

    /**
     * Null until assigned, since it has no initializer; check before iterating.
     */
    public List<HostHouseEventListBean$ExtBean$PictureListBean> picture_list;

    public String period;//报告周期
    public long se_ctime;//报告起始日期 时间戳
    public String same_community_house_code;
    public HouseAgentInfo agent_info;

}
