/*
 * Carries the result of one message sync pass: the sequence number reached, whether more data
 * remains, and the messages fetched.
 */
package com.cydetec.sdk.im.event;

import com.cydetec.sdk.im.db.table.Msg;

import java.util.List;

/**
 * 消息同步结果
 *
 */
public class MsgSyncEvent {

    public int currentSeq;

    public boolean hasMoreData;

    public List<Msg> msgList;

    public MsgSyncEvent(int currentSeq, boolean hasMoreData, List<Msg> msgList) {
        this.currentSeq = currentSeq;
        this.hasMoreData = hasMoreData;
        this.msgList = msgList;
    }

}
