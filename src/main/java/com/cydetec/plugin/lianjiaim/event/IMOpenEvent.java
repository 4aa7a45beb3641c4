package com.cydetec.plugin.lianjiaim.event;

/**
 * The user logged in: the IM opens for the user.
 */
public class IMOpenEvent {
    public final String ucId;
    public final int type;
    public final String token;

    public IMOpenEvent(String ucId, int type, String token) {
        this.ucId = ucId;
        this.type = type;
        this.token = token;
    }
}
