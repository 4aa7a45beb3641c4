package com.module.event;

import com.bean.chat.message.LJIMMessage;

/**
 * A failed message the user sends again.
 */
public class ReSendMessageEvent extends BaseEvent {

    private final LJIMMessage message;

    public ReSendMessageEvent(LJIMMessage message) {
        this.message = message;
    }

    public LJIMMessage getMessage() {
        return message;
    }
}
