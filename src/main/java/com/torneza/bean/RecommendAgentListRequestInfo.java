/*
 * Request fields for recommended agents: a city id and house codes held in one string.
 */
package com.torneza.bean;

/**
 * 获取推荐经纪人列表请求信息
 */
public class RecommendAgentListRequestInfo {
    public String city_id;
    public String general_house_code_list;
}
