/*
 * Holds int codes for message kinds: business card types, delivery and read states, system notices
 * for group chats, and public-account items. The basic content types sit at negative values, from
 * -1 for text down to -6 for other files, which keeps them apart from every positive code. Rich
 * text at 120 is the one positive value inside MsgType. The nested MsgType annotation lets lint
 * check that an int parameter holds one of these seven content types. It exists only at source
 * level. Other codes such as card or system types are left out of that check.
 */
package com.cydetec.sdk.im.param;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 消息类型，包括业务卡片类型和消息内容类型
 */
public final class MsgItemType {
    /**
     * Private so the class serves only as a holder of constants and is never instantiated.
     */
    private MsgItemType() {
    }

    /**
     * 未知
     */
    public static final int MESSAGE_UNKNOWN = 0;
    /**
     * 二手房系统消息卡片
     */
    public static final int MESSAGE_SECOND_HAND_HOUSE = 1;
    /**
     * 日程卡片
     */
    public static final int MESSAGE_SCHEDULE_CARD = 5;
    /**
     * 新房系统消息卡片
     */
    public static final int MESSAGE_NEW_HOUSE = 6;
    /**
     * 小区卡片
     */
    public static final int MESSAGE_COMMUNITY_CARD = 7;
    /**
     * 业务发送的功能卡片
     */
    public static final int MESSAGE_BUSINESS_FUNCTION = 8;
    /**
     * url分享卡片
     */
    public static final int MESSAGE_URL_CARD = 99;

    /**
     * 消息发送状态 发送成功
     */
    public static final int MESSAGE_DELIVERED = 100;
    /**
     * 消息发送状态 已读
     */
    public static final int MESSAGE_READED = 101;

    /**
     * 自动回复消息type
     */
    public static final int MESSAGE_AUTO_REPLY = 105;

    /**
     * emotion动画表情
     */
    public static final int MESSAGE_EMOTICON_GIF = 109;


    /**
     * 客户其他类型消息
     */
    public static final int MESSAGE_CYDETEC_CRM = 600;


    /**
     * msgType
     */
    /**
     * 文本消息
     */
    public static final int MESSAGE_TEXT = -1;
    /**
     * 图片消息
     */
    public static final int MESSAGE_IMG = -2;
    /**
     * 语音消息
     */
    public static final int MESSAGE_AUDIO = -3;
    /**
     * 视频消息
     */
    public static final int MESSAGE_VIDEO = -4;
    /**
     * 位置消息
     */
    public static final int MESSAGE_LOCATION = -5;
    /**
     * 其他类型文件
     */
    public static final int MESSAGE_FILE = -6;


    /**
     * 富文本消息
     */
    public static final int MESSAGE_RICH_TEXT = 120;


    //系统消息
    /**
     * 群聊创建
     */
    public static final int MESSAGE_GROUP_CONV_CREATE = 160;
    /**
     * 群聊转让
     */
    public static final int MESSAGE_GROUP_CONV_TRANSFER = 161;
    /**
     * 群聊增加成员
     */
    public static final int MESSAGE_GROUP_CONV_ADD_MEMBERS = 162;
    /**
     * 群聊某个成员离开
     */
    public static final int MESSAGE_GROUP_CONV_LEAVE = 163;
    /**
     * 群聊主题修改
     */
    public static final int MESSAGE_GROUP_CONV_CHANGE_TITLE = 164;

    //公众号消息
    /**
     * 公共号图集
     */
    public static final int MESSAGE_PUBLIC_EYE_IMAGE_SET = 211;
    /**
     * 公共号卡片
     */
    public static final int MESSAGE_PUBLIC_EYE_PUBLIC_CARD = 310;
    /**
     * 公共号私密卡片
     */
    public static final int MESSAGE_PUBLIC_EYE_SECRET_CARD = 320;

    /**
     * 消息内容类型
     */
    @IntDef({MESSAGE_TEXT,
            MESSAGE_IMG,
            MESSAGE_AUDIO,
            MESSAGE_VIDEO,
            MESSAGE_LOCATION,
            MESSAGE_FILE,
            MESSAGE_RICH_TEXT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
    }
}
