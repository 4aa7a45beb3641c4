package com.cydetec.plugin.lianjiaim.event;

/**
 * The user logged out: the IM closes.
 */
public class IMCloseEvent {
    public final String ucId;

    public IMCloseEvent(String ucId) {
        this.ucId = ucId;
    }
}
