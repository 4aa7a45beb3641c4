/*
 * Builds outgoing message objects for the given sender before they are sent. Every builder goes
 * through buildCommonSendMsg, which takes a new local id from a process-wide counter, uses it as
 * both the local id and the message id, stamps the current time and sets status 1. The builders
 * then add the type, content and attributes.
 */
package com.cydetec.sdk.im.function;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.MsgAttrBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.itf.MsgCustomProcessor;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 消息发送
 *
 */
public class MsgSendWrapper {

    /**
     * Seeded with the clock when the class loads and incremented atomically, so ids stay distinct
     * across threads and across instances within the process.
     */
    private static final AtomicLong LOCAL_MSG_ID = new AtomicLong(System.currentTimeMillis());

    private String mUserId;

    public MsgSendWrapper(String userId) {
        mUserId = userId;
    }

    public Msg buildMsg(long convId, int msgType, String content) {
        Msg msg = buildCommonSendMsg(convId);
        msg.setMsgType(msgType);
        //类型为-2时内容为文件路径
        if (msgType == -2) {
            msg.setFilePath(content);
        } else {
            msg.setMsgContent(content);
        }

        MsgCustomProcessor msgCustomProcessor = IMManager.getInstance().getMsgCustomProcessor();
        if (msgCustomProcessor != null) {
            msg.setHidden(msgCustomProcessor.customMsgDisplay(msg));
        }

        return msg;
    }

    /**
     * A blank attribute string is ignored, and the message's attribute stays unset.
     */
    public Msg buildMsg(long convId, int msgType, String content, String msgAttr) {
        Msg msg = buildMsg(convId, msgType, content);
        if (!StringUtil.isBlanks(msgAttr)) {
            msg.setMsgAttr(msgAttr);
        }
        return msg;
    }

    public Msg buildMsg(long convId, int msgType, String content, @NonNull MsgAttrBean msgAttr) {
        return buildMsg(convId, msgType, content, JsonTools.toJson(msgAttr));
    }

    /**
     * 转发 暂不支持图片和语音
     */
    public Msg buildTranspondMsg(long convId, Msg sourceMsg) {
        // Copies only the type and content. Unlike buildMsg, this does not set the hidden flag
        // through the custom processor.
        Msg msg = buildCommonSendMsg(convId);
        msg.setMsgType(sourceMsg.getMsgType());
        msg.setMsgContent(sourceMsg.getMsgContent());
        return msg;
    }

    private Msg buildCommonSendMsg(long convId) {
        long localMsgId = LOCAL_MSG_ID.getAndIncrement();
        Msg msg = new Msg();
        msg.setId(MsgUtils.buildMsgUniqueId(convId, localMsgId));
        msg.setLocalMsgId(localMsgId);
        msg.setMsgId(localMsgId);
        msg.setConvId(convId);
        msg.setSendTime(System.currentTimeMillis());
        msg.setMsgFrom(mUserId);
        msg.setStatus(1);

        return msg;
    }
}
