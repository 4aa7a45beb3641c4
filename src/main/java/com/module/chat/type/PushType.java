/*
 * Holds push-type string constants and, through toPushType, maps each system-push conversation
 * type from ConversationType onto one of them.
 */
package com.module.chat.type;

/**
 * 系统推送常量
 *
 */
public class PushType {
    /** 小区推送管家 */
    public static final String HOUSE = "house";
    /** 房源推送管家 */
    public static final String PROPERTY = "property";
    /** 精选房源推送 */
    public static final String SELECTED = "selected";
    /** 成交推送 */
    public static final String TRANSACTION = "transaction";
    /** 房东动态推送 */
    public static final String FYDYNAMIC = "fydynamic";
    /** 找房被动推送 */
    public static final String SEARCH_SUBSCRIBE = "searchSubscribe";
    /** 补丁包推送 */
    public static final String PATCH = "patch";
    /** 浏览器推送 */
    public static final String URL_SCHEME = "urlScheme";
    /** 微聊推送 */
    public static final String WEILIAO = "weiliao";
    /** 台长广播类型 **/
    public static final String BROADCAST_FORWARD = "broadcast_forward";
    /** 暂不支持 */
    public static final String NOT_SUPPORT = "not_support";

    public static String toPushType(String conversationType) {
        // conversationType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (conversationType) {
        // Six push conversations map to six push types, e.g. PUSH_OWNER gives FYDYNAMIC; PATCH,
        // URL_SCHEME, WEILIAO and BROADCAST_FORWARD are never returned here.
        case ConversationType.PUSH_STAR_HOUSE:
            return PushType.HOUSE;
        case ConversationType.PUSH_STAR_COMMUNITY:
            return PushType.PROPERTY;
        case ConversationType.PUSH_SELECTED:
            return PushType.SELECTED;
        case ConversationType.PUSH_TRANSACTION:
            return PushType.TRANSACTION;
        case ConversationType.PUSH_OWNER:
            return PushType.FYDYNAMIC;
        case ConversationType.PUSH_SEARCH_SUBSCRIBE:
            return PushType.SEARCH_SUBSCRIBE;
        default:
            // Any other value, including singleChat, quickAnswer and groupChat, yields
            // NOT_SUPPORT.
            return PushType.NOT_SUPPORT;
        }
    }
}
