/*
 * Collects string constants that name shared keys for filter conditions, the home search word, the
 * city code, anti-crawler parameters, chat and conversation data, push details, house and
 * community ids, and tracking data. Every field is a public static final String, so only the
 * literal value matters to code that matches on it, and editing a value changes the key itself.
 */
package com.utils;

/**
 * Has no state or methods; cityCode, houseSellId and houseRentId use camelCase values and
 * trackBean an upper-case one, unlike the snake_case rest, so rewriting the values into one style
 * would change those keys.
 */
public class ConstantExtra {

    /**
     * 筛选房屋特色可用的条件
     */
    public static final String featureTitles = "feature_titles";
    /**
     * Shares the feature-filter comment with featureTitles; the two values differ only after the
     * feature_ prefix, so keep that suffix distinct when editing either one.
     */
    public static final String featureContents = "feature_contents";

    /**
     * 首页搜索条件
     */
    public static final String queryKeyWord = "query_key_word";


    /**
     * 服务城市代码
     */
    public static final String cityCode = "cityCode";

    /**
     * 反爬虫 传参
     */
    public static final String antiParams = "anti_params";

    /**
     * 反爬虫 传参 加密排列参数
     */
    public static final String antiSortParams = "anti_sort_params";
    /**
     * 聊天记录是否已下载
     */
    public static final String chatDegrade = "chat_degrade";


    /**
     * 得到的消息
     */
    public static final String chatMessage = "chat_message";

    /**
     * 聊天类型
     */
    public static final String chatType = "chat_type";
    /**
     * 群ID  单聊时ID 为当前聊天人的usertId，群聊时为 聊天群ID
     */
    public static final String chatConversationId = "chat_conversation_id";
    /**
     * 群信息
     */
    public static final String chatConversation = "chat_conversation";

    /**
     * 是否分享房源卡片
     */
    public static final String isShareHouseCard = "is_share_house_card";

    /**
     * Carries no description; its value keeps the chat_ prefix used by the neighbouring chat keys
     * and spells out the field name in snake_case.
     */
    public static final String chatChooseConversationAction = "chat_choose_conversation_action";
    /**
     * 单聊 对方的AgentId
     */
    public static final String chatAgentId = "chat_agent_id";
    /**
     * 多个经纪人信息的key
     */
    public static final String agents = "agents";
    /**
     * 是否收藏房屋后调用各个页面经纪人列表
     */
    public static final String fromPageContactAgents = "from_page_contact_agents";

    /**
     * 聊天列表标志
     */
    public static final String chatListFlag = "chat_list_flag";
    /**
     * 推送类型
     */
    public static final String pushType = "push_type";
    /**
     * 推送跳转到某个链接
     */
    public static final String pushUrl = "push_url";
    /**
     * 推送系统区分
     */
    public static final String sysMsgReadType = "sys_msg_read_type";
    /**
     * 大图的图片链接数组
     */
    public static final String imageMessageUrlList = "image_message_url_list";
    /**
     * 大图的图片链接
     */
    public static final String imageMessageUrl = "image_message_url";
    /**
     * 出售houseid
     */
    public static final String houseSellId = "houseSellId";
    /**
     * 租房houseid
     */
    public static final String houseRentId = "houseRentId";
    /**
     * 出售或租房
     */
    public static final String houseType = "house_type";

    /**
     * 房源卡片
     */
    public static final String houseCard = "house_card";
    /**
     * 小区ID
     */
    public static final String communityId = "community_id";
    /**
     * 小区名
     */
    public static final String communityName = "community_name";

    //埋点相关
    /**
     * 房源梯子
     */
    public static final String referer = "referer";
    /**
     * 房源添加来源
     */
    public static final String source = "source";
    /**
     * 房源点击位置位居list第几位
     */
    public static final String position = "position";
    /**
     * 埋点数据
     */
    public static final String trackBean = "TRACKBEAN";
}
