/*
 * Lists lowercase snake_case page identifiers, most with a Javadoc naming the page. Several values
 * also appear in Constants$PageEvent, among them "price_history", "visit_record", "school_detail",
 * "community_detail", "data_channel", "login" and "register", so a bare value does not show which
 * interface it came from.
 */
package com.torneza.middlewarelibrary.statistics.util;

public interface Constants$Page {
    /**
     * The first seven entries have no Javadoc; their values follow the same lowercase snake_case
     * form.
     */
    String changePassword = "change_password";
    String pushSetting = "push_setting";
    String about = "about";
    /**
     * Written "qrcode" without an underscore, so it does not mirror the split of its name the way
     * "change_password" does.
     */
    String qrCode = "qrcode";
    String login = "login";
    /**
     * Value "add_info" splits the name at its capital letter, the pattern most keys here follow.
     */
    String addInfo = "add_info";
    String register = "register";
    /**
     * 地图找房
     */
    String mapView = "map_view";
    /**
     * 学校列表
     */
    String schoolList = "school_list";
    /**
     * 数据频道
     */
    String dataChannel = "data_channel";
    /**
     * 均价列表
     */
    String avgDealPriceList = "ave_deal_price_list";
    /**
     * 首页
     */
    String homepage = "homepage";
    /**
     * 消息
     */
    String message = "message";
    /**
     * 城市配置
     */
    String cityConfig = "city_config";
    /**
     * 新二手房搜索联想
     */
    String searchSuggest = "search_suggest";
    /**
     * 二手房列表
     */
    String secondHandHouseList = "2nd_hand_house_list";
    /**
     * 二手房详情
     */
    String secondHandHouseDetail = "2nd_hand_house_detail";
    /**
     * 调价记录页
     */
    String priceHistory = "price_history";
    /**
     * 带看记录页
     */
    String visitRecord = "visit_record";
    /**
     * 位置周边
     */
    String locationPoi = "location_poi";
    /**
     * 小区列表
     */
    String communityList = "community_list";
    /**
     * 小区详情
     */
    String communityDetail = "community_detail";
    /**
     * 租房详情
     */
    String rentHouseDetail = "rent_house_detail";
    /**
     * 小区交易历史
     */
    String communityDealHistory = "community_deal_history";
    /**
     * 小区全部二手房
     */
    String communityAllSecondHand = "community_all_2nd_house";
    /**
     * 新房列表
     */
    String newHouseList = "new_house_list";
    /**
     * 租房列表
     */
    String rentHouseList = "rent_house_list";
    /**
     * 地铁房列表
     */
    String subwayHouseList = "subway_house_list";
    /**
     * 学区房列表
     */
    String schoolHouseList = "school_house_list";
    /**
     * 学校详情
     */
    String schoolDetail = "school_detail";
    /**
     * 地图找房
     */
    String mapBrowse = "map_browse";
    /**
     * 经纪人服务评价
     */
    String agentComment = "agent_comment";
    /**
     * 关注房源列表
     */
    String followedHouse = "followed_house";
    /**
     * 关注小区列表
     */
    String followedCommunity = "followed_community";
    /**
     * 我的房源带看记录
     */
    String myHouseVisitRecord = "my_house_visit_record";
    /**
     * 设置
     */
    String setting = "setting";
    /**
     * 用户信息
     */
    String userInfo = "user_info";
}
