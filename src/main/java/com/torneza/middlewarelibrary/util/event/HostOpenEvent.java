package com.torneza.middlewarelibrary.util.event;

/**
 * A signed-in user opens owner mode; type "hostOpen" hands on to the start prompts.
 */
public class HostOpenEvent {
    public final String type;

    public HostOpenEvent(String type) {
        this.type = type;
    }
}
