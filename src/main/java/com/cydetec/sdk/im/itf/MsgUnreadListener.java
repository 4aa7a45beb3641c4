package com.cydetec.sdk.im.itf;

/**
 * Told the total unread message count whenever it may have changed.
 */
public interface MsgUnreadListener {

    void updateMsgUnreadCount(int unreadCount);
}
