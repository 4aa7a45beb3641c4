package com.torneza.middlewarelibrary.util.event;

/**
 * Asks the current screen to show the owner-mode tip.
 */
public class HostTipShowEvent {
    public final String type;

    public HostTipShowEvent(String type) {
        this.type = type;
    }
}
