package com.cydetec.sh.android.event;

/** The answer of the WeChat entry screen, handed on to the share handler. */
public class WXEntryEvent {
    private final int state;

    public WXEntryEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "WXEntryEvent{state=" + state + "}";
    }
}
