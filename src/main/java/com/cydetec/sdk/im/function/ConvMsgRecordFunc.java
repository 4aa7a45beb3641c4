/*
 * Converts a page of conversation history from the server into message rows, marks the current
 * user's own messages with status 2, and stores them. A null, failed or empty response is logged
 * and gives null. The user id passed to the constructor decides which messages count as sent by
 * the current user.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.bean.ConvMsgRecordResponse;
import com.cydetec.sdk.im.bean.ConvMsgRecordResult;
import com.cydetec.sdk.im.bean.MsgResultInfo;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

public class ConvMsgRecordFunc implements Func1<ConvMsgRecordResponse, List<Msg>> {

    private static final String TAG = ConvMsgRecordFunc.class.getSimpleName();

    private String mUserId;

    /**
     * userId must be non-null, because call compares it with equals against each message's sender.
     */
    public ConvMsgRecordFunc(String userId) {
        mUserId = userId;
    }

    @Override
    public List<Msg> call(ConvMsgRecordResponse convMsgRecordResponse) {
        List<Msg> msgList;
        if (convMsgRecordResponse == null || convMsgRecordResponse.errno != 0 ||
                convMsgRecordResponse.data == null || CollectionUtils.isEmpty(convMsgRecordResponse.data.list)) {
            Logg.d(TAG, "fetchConvMsgRecord failed,convMsgRecordResponse = " + JsonTools.toJson(convMsgRecordResponse));
            return null;
        }

        List<MsgResultInfo> msgResultList = convMsgRecordResponse.data.list;
        msgList = new ArrayList<>();
        for (MsgResultInfo msgResultInfo : msgResultList) {
            Msg msg = msgResultInfo.buildMsg();
            if (mUserId.equals(msg.getMsgFrom())) {
                msg.setStatus(2);
            }
            msgList.add(msg);
        }

        if (!CollectionUtil.isEmpty(msgList)) {
            // The list is reversed in place before saving, so the caller also receives it in
            // reversed order, not the server's order.
            Collections.reverse(msgList);//保存前逆序
            DBManager.getInstance().getMsgDaoHelper().insertMsgsList(msgList);
        }

        return msgList;
    }
}
