package com.module.event;

import com.bean.chat.message.LJIMMessage;

/**
 * A message received from the IM server.
 */
public class ReceiveMessageEvent extends BaseEvent {

    private final LJIMMessage message;

    public ReceiveMessageEvent(LJIMMessage message) {
        this.message = message;
    }

    public LJIMMessage getMessage() {
        return message;
    }
}
