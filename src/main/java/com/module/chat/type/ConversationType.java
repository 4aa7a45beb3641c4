package com.module.chat.type;

/**
 * 会话类型
 *
 */
public class ConversationType {
    /** 单聊 */
    public static final String SINGLE_CHAT = "singleChat";
    /** 抢答 */
    public static final String QUICK_ANSWER = "quickAnswer";
    /** 群聊 */
    public static final String GROUP_CHAT = "groupChat";

    /** ----------------------------※ 以下为推送会话 ※----------------------------- */

    /** 系统推送 - 小区关注的推送 */
    public static final String PUSH_STAR_HOUSE = "push_star_house";
    /** 系统推送 - 房源关注的推送 */
    public static final String PUSH_STAR_COMMUNITY = "push_star_community";
    /** 系统推送 - 成交推送 */
    public static final String PUSH_TRANSACTION = "push_transaction";
    /** 系统推送 - 房东动态推送 */
    public static final String PUSH_OWNER = "push_owner";
    /** 系统推送 - 精选房源推送 */
    public static final String PUSH_SELECTED = "push_selected";
    /** 系统推送 - 找房被动推送 */
    public static final String PUSH_SEARCH_SUBSCRIBE = "push_search_subscribe";
}
