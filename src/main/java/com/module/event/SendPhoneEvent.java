package com.module.event;

import com.bean.chat.message.LJIMMessage;

/**
 * The answer to a phone request: message is the answer to send, phone the id of the request
 * message it answers.
 */
public class SendPhoneEvent extends BaseEvent {

    private final LJIMMessage message;
    private final String phone;

    public SendPhoneEvent(LJIMMessage message, String phone) {
        this.message = message;
        this.phone = phone;
    }

    public LJIMMessage getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }
}
