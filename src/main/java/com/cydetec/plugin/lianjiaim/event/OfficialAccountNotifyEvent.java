package com.cydetec.plugin.lianjiaim.event;

/**
 * The official accounts setting (JSON) for the IM.
 */
public class OfficialAccountNotifyEvent {
    public final String accountJson;

    public OfficialAccountNotifyEvent(String accountJson) {
        this.accountJson = accountJson;
    }
}
