/*
 * Applies the server's reply to a message the client just sent and saves the outcome. On a null or
 * failed reply the message is marked status 4, with any error text, and its existing row is
 * updated. On success the local row is deleted and the message is reinserted with its server id,
 * send time and status 2. The same message object passed to the constructor is changed and
 * returned.
 */
package com.cydetec.sdk.im.function;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.bean.MsgSendResponse;
import com.cydetec.sdk.im.bean.MsgSendResult;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class MsgSendFunc implements Func1<MsgSendResponse, Msg> {

    private static final String TAG = MsgSendFunc.class.getSimpleName();

    private Msg mMsg;

    public MsgSendFunc(@NonNull Msg msg) {
        mMsg = msg;
    }

    @Override
    public Msg call(MsgSendResponse msgSendResponse) {
        boolean needUpdate;
        if (msgSendResponse == null) {
            mMsg.setStatus(4);
            needUpdate = true;
        } else if (msgSendResponse.errno != 0 || msgSendResponse.data == null) {
            mMsg.setStatus(4);
            String errorDesc = msgSendResponse.error;
            mMsg.setErrorPrompt(errorDesc);
            needUpdate = true;
        } else {
            needUpdate = false;
            //先删除本地msg id对应的记录
            DBManager.getInstance().getMsgDaoHelper().deleteLocalMsg(mMsg);

            MsgSendResult result = msgSendResponse.data;
            mMsg.setId(MsgUtils.buildMsgUniqueId(result.conv_id, result.msg_id));
            mMsg.setMsgId(result.msg_id);
            mMsg.setLocalMsgId(result.msg_local_id);
            mMsg.setSendTime(result.send_time);
            mMsg.setStatus(2);
            // Clears any error text left from an earlier failed attempt.
            mMsg.setErrorPrompt(null);

            List<Msg> insertList = new ArrayList<>(1);
            insertList.add(mMsg);
            DBManager.getInstance().getMsgDaoHelper().insertMsgsList(insertList);
        }

        Logg.d(TAG, "MsgSendFunc,msgSendResponse = " + JsonTools.toJson(msgSendResponse));

        if (needUpdate) {
            DBManager.getInstance().getMsgDaoHelper().updateLocalMsg(mMsg);
        }

        return mMsg;
    }

}
