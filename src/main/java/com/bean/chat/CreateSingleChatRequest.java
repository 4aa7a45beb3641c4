/*
 * Request opening a one-to-one conversation from a sponsor to a receiver, tagged with a city and a
 * source; fields are only written through setters.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Opens a conversation between two users.
 */
public class CreateSingleChatRequest extends MyBaseRequestBean {

    private String sponsor;
    private String receiver;
    /**
     * An int city code, 0 until setCity is called.
     */
    private int city;
    private String source;

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
