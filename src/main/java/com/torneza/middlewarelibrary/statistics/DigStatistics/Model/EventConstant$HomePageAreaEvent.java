/*
 * Event-name strings for the home page. search_button and the ten app_ constants carry EvtID ids
 * 10124 through 10134 in declaration order, and the two recommendation constants continue with
 * 10135 and 10136. tab_name and tujian_ershoufang carry no id. The field tujian_ershoufang holds
 * the text tuijian_ershoufang, so code matching on the string must use that spelling.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/***
 * 首页事件
 */
public interface EventConstant$HomePageAreaEvent {
    /**
     * 底部Tab
     */
    String tab_name = "tab_name";

    /**
     * 首页搜索
     */
    @EventConstant$EvtID(id = "10124")
    String search_button = "search_button";

    /**
     * app频道相关
     */

    @EventConstant$EvtID(id = "10125")
    String app_maifang = "app_maifang";
    @EventConstant$EvtID(id = "10126")
    String app_zufang = "app_zufang";
    @EventConstant$EvtID(id = "10127")
    String app_shoufang = "app_shoufang";
    @EventConstant$EvtID(id = "10128")
    String app_hangqing = "app_hangqing";
    @EventConstant$EvtID(id = "10129")
    String app_tools = "app_tools";
    @EventConstant$EvtID(id = "10130")
    String app_toutiao = "app_toutiao";
    @EventConstant$EvtID(id = "10131")
    String app_zhidemai = "app_zhidemai";
    @EventConstant$EvtID(id = "10132")
    String app_zhishi = "app_zhishi";
    @EventConstant$EvtID(id = "10133")
    String app_huodong = "app_huodong";
    @EventConstant$EvtID(id = "10134")
    String app_cydetec = "app_cydetec";

    /**
     * 推荐二手房
     */
    @EventConstant$EvtID(id = "10135")
    String app_ershou_tuijian = "app_ershou_tuijian";

    /**
     * 推荐新房
     */
    @EventConstant$EvtID(id = "10136")
    String app_xinfang_tuijian = "app_xinfang_tuijian";

    /**
     * 推荐二手房的房源点击
     */
    String tujian_ershoufang = "tuijian_ershoufang";

    /**
     * Evaluates to the fully qualified binary name, with the dollar sign as written in the source.
     */
    public static final String NAME = EventConstant$HomePageAreaEvent.class.getName();
}
