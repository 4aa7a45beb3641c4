/*
 * Pulls messages from the server page by page on the sync thread, starting after the last saved
 * seq. Each handleMessage call loops over blocking syncMsg requests, publishing every page as a
 * MsgSyncEvent and saving the new seq. It then hands all gathered messages to the callback, or
 * passes an IMException on any failure. The message's what value only selects the trigger label
 * sent to the server.
 */
package com.cydetec.sdk.im.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.bean.MsgListResponse;
import com.cydetec.sdk.im.bean.MsgResult;
import com.cydetec.sdk.im.bean.MsgResultInfo;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.event.MsgSyncEvent;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.util.UserConfigSP;
import com.cydetec.svcmanager.ipceventbus.IPCEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息同步Handler
 */

class MsgSyncHandler extends Handler {
    private CallBackListener<List<Msg>> mCallBack;
    private Context mContext;

    public MsgSyncHandler(Looper looper, @NonNull Context context, CallBackListener<List<Msg>> callBack) {
        super(looper);
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            boolean isSync;
            List<Msg> msgList = new ArrayList<>();
            int seq = UserConfigSP.getInstance(mContext).getLastestSeq();
            // The loop ends on an empty or failed page, or when seq reaches latest_seq. Example:
            // saved seq 10, a first page ending at seq 20 with latest_seq 25 continues from 20.
            // The next page ends at 25, and 25 >= 25 stops.
            do {
                MsgListResponse msgListResponse = IMNetManager.getInstance().getIMApi().syncMsg(seq,
                        getMsgSyncTriggerType(msg.what)).toBlocking().single();
                isSync = msgListResponse != null && msgListResponse.errno == 0 && msgListResponse.data != null &&
                        CollectionUtil.isNotEmpty(msgListResponse.data.list);
                if (isSync) {
                    List messageResultList = msgListResponse.data.list;
                    Logg.d(IMMsgReceiver.TAG, "syncMsg,size = " + messageResultList.size());
                    // The last item's seq becomes the cursor for the next request.
                    seq = ((MsgResult) messageResultList.get(messageResultList.size() - 1)).seq;
                    //已达到latest_seq，则停止同步消息
                    if (seq >= msgListResponse.data.latest_seq) {
                        isSync = false;
                    }
                    List<Msg> tempMsgList = new ArrayList<>(messageResultList.size());
                    for (MsgResult msgResult : msgListResponse.data.list) {
                        MsgResultInfo msgResultInfo = msgResult.msg;
                        if (msgResultInfo != null) {
                            // Items without a msg body are skipped, but their seq still counts.
                            tempMsgList.add(msgResultInfo.buildMsg());
                        }
                    }
                    msgList.addAll(tempMsgList);
                    //实时发布拉取的新消息
                    IPCEventBus.ipcPost(new MsgSyncEvent(seq, isSync, tempMsgList));
                    // Saved after each page, so a failure partway through keeps the earlier pages
                    // and the next sync resumes after them.
                    UserConfigSP.getInstance(mContext).setLastestSeq(seq);
                }
            } while (isSync);
            if (mCallBack != null) {
                mCallBack.onResponse(msgList);
            }
        } catch (Exception error) {
            if (mCallBack != null) {
                mCallBack.onError(new IMException(error));
            }
        }
    }

    /**
     * The ids mirror IMService's MESSAGR_POLL_SYNC_ID, MESSAGR_LONG_LINK_ID and MESSAGE_WAKE_UP_ID
     * (0, 1, 2) and must stay equal to them. Wake-up and any unknown value are labelled wakeup.
     */
    private String getMsgSyncTriggerType(int what) {
        String type;
        switch (what) {
            case MESSAGR_POLL_SYNC_ID:
                type = "poll";
                break;
            case MESSAGR_LONG_LINK_ID:
                type = "longlink";
                break;
            case MESSAGE_WAKE_UP_ID:
            default:
                type = "wakeup";
                break;
        }
        return type;
    }

    /**
     * 消息同步PollingSync标识
     */
    private static final int MESSAGR_POLL_SYNC_ID = 0x00;
    /**
     * 消息同步longlink标识
     */
    private static final int MESSAGR_LONG_LINK_ID = 0x01;
    /**
     * 消息同步进程唤醒
     */
    private static final int MESSAGE_WAKE_UP_ID = 0x02;
}
