/*
 * Parcelable greenDAO entity for one chat message. MsgDao stores its fifteen fields as the columns
 * of MSG, and writeToParcel with the Parcel constructor carries the same fields between Android
 * components through CREATOR. The String id is the table key and must be set before the row is
 * stored; the other fields are plain values with no checks.
 */
package com.cydetec.sdk.im.db.table;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A message of a conversation. The id is "convId_msgId" (MsgUtils.buildMsgUniqueId); status 1 sending,
 * 2 sent, 4 failed; hidden 1 keeps it out of the displayed list.
 */
@Entity
public class Msg implements Parcelable {
    /**
     * Text primary key supplied by the caller; MsgDao keeps this value after insert rather than
     * using the SQLite rowid.
     */
    @Id
    private String id;
    private long msgId;
    private long localMsgId;
    private long convId;
    private long sendTime;
    private String msgContent;
    private String msgFrom;
    private int msgType;
    private long receiveTime;
    private String filePath;
    private long markReadedTime;
    private int status;
    private int hidden;
    private String msgAttr;
    private String errorPrompt;

    /**
     * Leaves every long and int at 0 and every String null.
     */
    public Msg() {
    }

    /**
     * Parameters follow the MSG column order, which MsgDao.readEntity relies on when it passes
     * cursor values by position. Reordering them would silently swap values of the same type, such
     * as sendTime and receiveTime.
     */
    public Msg(String id, long msgId, long localMsgId, long convId, long sendTime, String msgContent, String msgFrom, int msgType, long receiveTime, String filePath, long markReadedTime, int status, int hidden, String msgAttr, String errorPrompt) {
        this.id = id;
        this.msgId = msgId;
        this.localMsgId = localMsgId;
        this.convId = convId;
        this.sendTime = sendTime;
        this.msgContent = msgContent;
        this.msgFrom = msgFrom;
        this.msgType = msgType;
        this.receiveTime = receiveTime;
        this.filePath = filePath;
        this.markReadedTime = markReadedTime;
        this.status = status;
        this.hidden = hidden;
        this.msgAttr = msgAttr;
        this.errorPrompt = errorPrompt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getLocalMsgId() {
        return localMsgId;
    }

    public void setLocalMsgId(long localMsgId) {
        this.localMsgId = localMsgId;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getMarkReadedTime() {
        return markReadedTime;
    }

    public void setMarkReadedTime(long markReadedTime) {
        this.markReadedTime = markReadedTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public String getMsgAttr() {
        return msgAttr;
    }

    public void setMsgAttr(String msgAttr) {
        this.msgAttr = msgAttr;
    }

    public String getErrorPrompt() {
        return errorPrompt;
    }

    public void setErrorPrompt(String errorPrompt) {
        this.errorPrompt = errorPrompt;
    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so changing one method without the other shifts every later value; for example,
     * dropping the msgId read would put msgId's value into localMsgId.
     */
    protected Msg(Parcel in) {
        id = in.readString();
        msgId = in.readLong();
        localMsgId = in.readLong();
        convId = in.readLong();
        sendTime = in.readLong();
        msgContent = in.readString();
        msgFrom = in.readString();
        msgType = in.readInt();
        receiveTime = in.readLong();
        filePath = in.readString();
        markReadedTime = in.readLong();
        status = in.readInt();
        hidden = in.readInt();
        msgAttr = in.readString();
        errorPrompt = in.readString();
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; every field is written unconditionally, and a null String written with
     * writeString comes back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(msgId);
        dest.writeLong(localMsgId);
        dest.writeLong(convId);
        dest.writeLong(sendTime);
        dest.writeString(msgContent);
        dest.writeString(msgFrom);
        dest.writeInt(msgType);
        dest.writeLong(receiveTime);
        dest.writeString(filePath);
        dest.writeLong(markReadedTime);
        dest.writeInt(status);
        dest.writeInt(hidden);
        dest.writeString(msgAttr);
        dest.writeString(errorPrompt);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild a Msg from a Parcel,
     * and newArray lets it allocate typed arrays.
     */
    public static final Creator<Msg> CREATOR = new Creator<Msg>() {
        @Override
        public Msg createFromParcel(Parcel in) {
            return new Msg(in);
        }

        @Override
        public Msg[] newArray(int size) {
            return new Msg[size];
        }
    };
}
