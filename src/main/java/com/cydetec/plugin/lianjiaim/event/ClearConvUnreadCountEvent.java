package com.cydetec.plugin.lianjiaim.event;

/**
 * Asks the IM to mark a conversation read.
 */
public class ClearConvUnreadCountEvent {
    public final long convId;

    public ClearConvUnreadCountEvent(long convId) {
        this.convId = convId;
    }
}
