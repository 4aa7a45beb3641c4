package com.cydetec.sdk.im.event;

/**
 * Posted on the EventBus when the unread count may have changed (messages arrived or were read).
 */
public class MsgUnreadEvent {
}
