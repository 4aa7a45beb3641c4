/*
 * Declares the message calls. Each fetch, send, mark-read and count method works asynchronously,
 * passes its result to a CallBackListener and returns an rx Subscription the caller can
 * unsubscribe. The register and unregister pairs attach listeners for message updates and for
 * unread totals.
 */
package com.cydetec.sdk.im.itf;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.bean.BaseResponseInfo;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;

import java.util.List;

import rx.Subscription;

/**
 * Messages: local history, sending and read state.
 */
public interface IMsg {

    Subscription fetchConvMsgList(long convId, CallBackListener<List<Msg>> callBackListener);

    /**
     * @param type 1 for messages older than time, 2 for newer ones
     */
    Subscription fetchConvMsgList(long convId, int type, long time, CallBackListener<List<Msg>> callBackListener);

    Subscription sendMsg(long convId, @NonNull Msg msg, CallBackListener<Msg> callBackListener);

    Subscription resendMsg(long convId, @NonNull Msg msg, CallBackListener<Msg> callBackListener);

    Subscription forwardMsg(long convId, @NonNull Msg msg, CallBackListener<Msg> callBackListener);

    Subscription markRead(long convId, CallBackListener<BaseResponseInfo> callBackListener);

    Subscription syncMsgUnreadCount(CallBackListener<Integer> callBackListener);

    Subscription querySecondHandHouseCardMsg(long convId, String houseId, long startTime, long endTime,
                                             CallBackListener<List<Msg>> callBackListener);

    /**
     * A MsgListener names the conversation it wants through getConvId, so one listener covers one
     * conversation.
     */
    void registerMsgListener(MsgListener msgListener);

    void unregisterMsgListener(MsgListener msgListener);

    void registerMsgUnreadListener(MsgUnreadListener msgUnreadListener);

    void unregisterMsgUnreadListener(MsgUnreadListener msgUnreadListener);
}
