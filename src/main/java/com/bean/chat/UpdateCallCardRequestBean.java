/*
 * Request that changes the call card of a conversation, naming the conversation and the card's
 * message, the new status and a timestamp.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Updates the call card (phone) of a conversation.
 */
public class UpdateCallCardRequestBean extends MyBaseRequestBean {

    private String convId;
    private String msgId;
    private String status;
    /**
     * A long timestamp, 0 until setTimestamp is called; the class does not fix its unit.
     */
    private long timestamp;

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
