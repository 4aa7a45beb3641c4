/*
 * Lists chat message kinds, each with a display label read through attribute(); HOUSE_CARD and
 * NEW_HOUSE_CARD share one label, and INVISIBLE's label is empty.
 */
package com.module.chat.type;

/**
 * 消息类型
 *
 */
public enum MessageType {
    /** 文本 */
    TEXT("[文本]"),
    /** 图片 */
    IMAGE("[图片]"),
    /** 房源卡片 */
    HOUSE_CARD("[房源卡片]"),
    /** 新房房源卡片 */
    NEW_HOUSE_CARD("[房源卡片]"),
    /** 发送手机号 */
    PHONE_SEND_TEXT("[发送手机号文本]"),
    /** 手机号（未加密） */
    PHONE_TEXT("[手机号文本]"),
    /** 已拒绝（c端拒绝发送手机号） */
    PHONE_REFUSED("[已拒绝]"),
    /** 已发送手机号（已加密） */
    PHONE_ENCRYPT("[已发送手机号]"),
    /** 您方便留一个手机号码吗? */
    PHONE_REQUEST_PHONE("您方便留一个手机号码吗?"),
    /** 会话已抢答无人回应时，文本类型提示语 */
    TEXT_QUICK_ANSWER_FAILED("[抢答无人回应]"),
    /** 拦截下来的不可见类型消息 */
    INVISIBLE(""),
    /** 该版本不支持该消息类型 */
    NOT_SUPPORT("[该版本不支持该消息类型]");

    MessageType(String attribute) {
        this.attribute = attribute;
    }

    /** 属性 */
    String attribute;

    public String attribute() {
        return attribute;
    }

    /**
     * Each enum constant is a single shared instance, so a label set here is seen by every user of
     * that constant for the rest of the process.
     */
    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }
}
