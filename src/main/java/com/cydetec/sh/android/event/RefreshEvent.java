package com.cydetec.sh.android.event;

/** A named refresh request (e.g. REFRESH_CLEAR, REFRESH_CITY_CONFIG) with an optional value. */
public class RefreshEvent {
    private final String event;
    private final String value;

    public RefreshEvent(String event) {
        this(event, null);
    }

    public RefreshEvent(String event, String value) {
        this.event = event;
        this.value = value;
    }

    public String getEvent() {
        return event;
    }

    public String getValue() {
        return value;
    }

}
