/*
 * Callbacks for the share dialogs, one per target button; the implementer performs the actual
 * share.
 */
package com.torneza.middlewarelibrary.share;

public interface ShareListener {
    /**
     * 微信
     */
    void onWechatShare();

    /**
     * 微信朋友圈
     */
    void onWechatCircleShare();

    /**
     * IM纯文本分享
     */
    void onImChatShare();

    /**
     * 短信
     */
    void onSmsShare();
}
