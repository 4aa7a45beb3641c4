package com.cydetec.sh.android.event;

/** The number of unread chat messages changed. */
public class TotalUnreadMessageEvent {
    public int totalUnreadCount;
}
