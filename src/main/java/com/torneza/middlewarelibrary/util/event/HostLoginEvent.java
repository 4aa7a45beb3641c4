package com.torneza.middlewarelibrary.util.event;

/**
 * The user signed in; type names where the sign-in came from.
 */
public class HostLoginEvent {
    public final String type;

    public HostLoginEvent(String type) {
        this.type = type;
    }
}
