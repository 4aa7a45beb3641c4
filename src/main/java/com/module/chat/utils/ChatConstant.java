package com.module.chat.utils;

import com.framework.component.config.ServiceConfig;

/**
 * Chat常量定义
 */
public class ChatConstant {

    /** 环境定义 */
    public static String getEnvironment() {
        // Only the Net and Org dev models map to "dev". Every other model, including any added
        // later, maps to "prod".
        switch (ServiceConfig.getDevModel()) {
        case Net:
        case Org:
            return "dev";
        default:
            return "prod";
        }

    }

    /**
     * Same value as HOUSE_CARD_TYPE, so either constant matches the same card type.
     */
    public static final String HOUSE_CARD = "houseCard";

    // 房源卡片
    /** (IM) 房源卡片消息类型key值 */
    public static final String CARD_TYPE_KEY = "cardType";
    /** (IM) 房源卡片消息内容key值 */
    public static final String CARD_CONTENT = "cardContent";
    /** (IM)房源卡片消息类型 - 普通房源卡片 */
    public static final String HOUSE_CARD_TYPE = "houseCard";
    /** (IM)房源卡片消息类型 - 新房卡片 */
    public static final String NEW_HOUSE_CARD = "newHouseCard";
    // 手机号
    /** (IM) 手机号类型Key值 */
    public static final String ASK_PHONE = "askPhone";
    /** (IM) 手机号消息类型*/
    public static final String USER_SEND_PHONE_NUM = "userSendPhoneNum";
    /** (IM) 拒绝分享手机号回应 */
    public static final String REFUSE_REQUEST = "refuseRequest";
    /** (IM) 加密的手机号 */
    public static final String PRIVATE_PHONE_NUM = "privatePhoneNum";
    /** (IM) 手机号数组 */
    public static final String PHONE_NUM_ARRAY = "phoneNumArray";
    //已发送手机号的状态
    public static final String STATUS = "status";
    public static final String PROFILE = "profile";
    /** (status) 您还没有向对方发送您的联系方式 */
    public static final String STATUS_0 = "0";
    /** (status) 您已拒绝向对方发送您的联系方式 */
    public static final String STATUS_1 = "1";
    /** (status) 您已向对方发送了您的联系方式 */
    public static final String STATUS_2 = "2";
    /** (status) 您已向置业顾问发送了手机号 */
    public static final String STATUS_3 = "3";

}
