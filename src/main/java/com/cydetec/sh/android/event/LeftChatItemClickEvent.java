/*
 * Event carrying the userId of a clicked chat item; userId is null unless set.
 */
package com.cydetec.sh.android.event;

/**
 * 左边是否有点击的请求
 */

public class LeftChatItemClickEvent {
    public String userId;
}
