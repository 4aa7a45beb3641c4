/*
 * Holds one tracking id per share action. Each setter assigns a single field and returns the same
 * instance, so calls chain, e.g. new DigShareClickEvent().toWechat(a).toSms(b).
 * ShareUtil.shareEntity receives the instance and, for each tapped button, checks whether the
 * event and that button's id are non-null; a null event or an unset id simply fails that check.
 */
package com.torneza.middlewarelibrary.share;

import java.io.Serializable;

/**
 * 针对分享操作按钮，定制不同平台的埋点事件，也可聚合中心统一界面埋点id
 * {@link com.torneza.middlewarelibrary.share.ShareUtil#shareEntity}
 *
 */

public class DigShareClickEvent implements Serializable {

    public String mShareDigId;            //点击分享
    public String mToWechatDigId;         //微信
    public String mToWechatCircleDigId;   //朋友圈
    public String mToImChatDigId;         //私聊
    public String mToSmsDigId;            //短信

    /**
     * @param shareDigId 点击分享
     */
    public DigShareClickEvent    toShare(String shareDigId) {
        // Returning this lets the other setters be chained onto the same event.
        this.mShareDigId = shareDigId;
        return this;
    }

    /**
     * @param wechatDigId 微信
     */
    public DigShareClickEvent toWechat(String wechatDigId) {
        mToWechatDigId = wechatDigId;
        return this;
    }

    /**
     * @param wechatCircleDigId 朋友圈
     */
    public DigShareClickEvent toWechatCircle(String wechatCircleDigId) {
        mToWechatCircleDigId = wechatCircleDigId;
        return this;
    }

    /**
     * @param imChatDigId 私聊
     */
    public DigShareClickEvent toImChat(String imChatDigId) {
        mToImChatDigId = imChatDigId;
        return this;
    }

    /**
     * @param smsDigId 短信
     */
    public DigShareClickEvent toSms(String smsDigId) {
        mToSmsDigId = smsDigId;
        return this;
    }
}
