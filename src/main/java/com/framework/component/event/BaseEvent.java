/*
 * Immutable event pairing a string tag with an untyped payload; both are fixed at construction and
 * can only be read back.
 */
package com.framework.component.event;

/**
 * A tagged event with any payload.
 */
public class BaseEvent {

    private final String tag;
    private final Object data;

    public BaseEvent(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}
