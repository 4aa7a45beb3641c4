/*
 * Holds a conversation draft as a mutable, Parcelable value. It can be built from a Draft table
 * row and turned back into one with toDraft. The Parcel write and read paths must list the five
 * fields in the same order and with the same types, because Parcel data is read back by position.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydetec.sdk.im.db.table.Draft;
import com.cydetec.sdk.im.util.DateTimeUtils;

public class DraftBean implements Parcelable {

    private long convId;
    private int msgType;
    private String content;
    private String msgAttr;
    private long time;

    public DraftBean() {
    }

    /**
     * A null draft is accepted and leaves the defaults: 0 for convId, msgType and time, and null
     * for content and msgAttr.
     */
    public DraftBean(Draft draft) {
        if (draft != null) {
            convId = draft.getConvId();
            msgType = draft.getMsgType();
            content = draft.getContent();
            msgAttr = draft.getMsgAttr();
            time = draft.getTime();
        }
    }

    /**
     * Creates a new Draft on every call and passes the fields by position, so their order must
     * match Draft's constructor.
     */
    public Draft toDraft() {
        return new Draft(convId, msgType, content, msgAttr, time);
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

    public void setMsgAttr(String msgAttr) {
        this.msgAttr = msgAttr;
    }

    public String getMsgAttr() {
        return msgAttr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Formats time through DateTimeUtils.formatTimeForLog and leaves msgAttr out.
        return "DraftBean{" +
                "convId=" + convId +
                ", msgType=" + msgType +
                ", content='" + content + '\'' +
                ", time=" + DateTimeUtils.formatTimeForLog(time) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes convId, msgType, content, msgAttr, time; the Parcel constructor reads in exactly
        // this order, so adding a field means changing both.
        dest.writeLong(this.convId);
        dest.writeInt(this.msgType);
        dest.writeString(this.content);
        dest.writeString(this.msgAttr);
        dest.writeLong(this.time);
    }

    protected DraftBean(Parcel in) {
        this.convId = in.readLong();
        this.msgType = in.readInt();
        this.content = in.readString();
        this.msgAttr = in.readString();
        this.time = in.readLong();
    }

    public static final Creator<DraftBean> CREATOR = new Creator<DraftBean>() {
        @Override
        public DraftBean createFromParcel(Parcel source) {
            return new DraftBean(source);
        }

        @Override
        public DraftBean[] newArray(int size) {
            return new DraftBean[size];
        }
    };
}
