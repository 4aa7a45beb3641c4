package com.module.event;

/**
 * A conversation changed: text is its id, count the operation (0 insert or update, 1 remove).
 */
public class ConversationEvent extends BaseEvent {

    private final String text;
    private final int count;

    public ConversationEvent(String text, int count) {
        this.text = text;
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }
}
