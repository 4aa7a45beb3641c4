/*
 * Groups a sorted set of Long ids with several Msg lists.
 */
package com.cydetec.sdk.im.bean;

import com.cydetec.sdk.im.db.table.Msg;

import java.util.List;
import java.util.SortedSet;

public class MsgDispatchBean {
    public SortedSet<Long> convSet;
    public List<Msg> needUpdateMsgs;
    public List<Msg> noticeMsgs;
    public List<Msg> groupConvMsgs;
    public List<Msg> dispatchMsgs;

    /**
     * Stores the passed collections by reference; dispatchMsgs is not set here and stays null
     * until it is assigned.
     */
    public MsgDispatchBean(SortedSet<Long> convSet, List<Msg> needUpdateMsgs, List<Msg> noticeMsgs, List<Msg> groupConvMsgs) {
        this.convSet = convSet;
        this.needUpdateMsgs = needUpdateMsgs;
        this.noticeMsgs = noticeMsgs;
        this.groupConvMsgs = groupConvMsgs;
    }
}
