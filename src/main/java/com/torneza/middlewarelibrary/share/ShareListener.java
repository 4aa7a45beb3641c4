package com.torneza.middlewarelibrary.share;

/**
 * Callbacks fired after the share dialog has closed, one for each platform button.
 */
public interface ShareListener {
    /**
     * 微信
     */
    default void onWechatShare() { onShareFriend(); }

    /**
     * 微信朋友圈
     */
    default void onWechatCircleShare() { onShareTimeline(); }

    /**
     * IM纯文本分享
     */
    default void onImChatShare() { onShareIm(); }

    /**
     * 短信
     */
    default void onSmsShare() { onShareSms(); }

    /** The same callbacks under the names some screens implement. */
    default void onShareFriend() { }

    default void onShareTimeline() { }

    default void onShareIm() { }

    default void onShareSms() { }
}
