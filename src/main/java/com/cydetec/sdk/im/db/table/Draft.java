/*
 * greenDAO entity holding the unsent input of a conversation along with its message type,
 * attribute string and a time value. The long convId doubles as the table key, so a second draft
 * saved for the same conversation addresses the same row.
 */
package com.cydetec.sdk.im.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The unsent input of a conversation, one per convId.
 */
@Entity
public class Draft {
    @Id
    private long convId;
    private int msgType;
    private String content;
    private String msgAttr;
    private long time;

    /**
     * Leaves convId, msgType and time at 0 and both strings null.
     */
    public Draft() {
    }

    /**
     * Values are stored as given, and nothing here checks that convId refers to an existing
     * conversation.
     */
    public Draft(long convId, int msgType, String content, String msgAttr, long time) {
        this.convId = convId;
        this.msgType = msgType;
        this.content = content;
        this.msgAttr = msgAttr;
        this.time = time;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgAttr() {
        return msgAttr;
    }

    public void setMsgAttr(String msgAttr) {
        this.msgAttr = msgAttr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
