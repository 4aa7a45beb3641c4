/*
 * Text message that sets its own type to TEXT when constructed.
 */
package com.bean.chat.message;

import com.module.chat.type.MessageType;

/**
 * A text message.
 */
public class LJIMTextMessage extends LJIMMessage {

    private String text;

    public LJIMTextMessage() {
        setType(MessageType.TEXT);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getLastMessage() {
        // A null text falls back to the base preview derived from the type.
        return text == null ? super.getLastMessage() : text;
    }
}
