package com.cydetec.plugin.lianjiaim.event;

/**
 * Whether chat pushes show as notifications (not while a chat is open).
 */
public class ChatStatesEvent {
    public final boolean showChatNotification;

    public ChatStatesEvent(boolean showChatNotification) {
        this.showChatNotification = showChatNotification;
    }
}
