/*
 * Helpers that decide whether two Msg objects are the same message and that build
 * underscore-joined string keys from ids.
 */
package com.cydetec.sdk.im.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.sdk.im.db.table.Msg;

public class MsgUtils {
    public static boolean isSameMessage(@Nullable String myUserId, @Nullable Msg msg1, @Nullable Msg msg2) {
        // Identical references, including two nulls, count as the same message.
        if (msg1 == msg2) {
            return true;
        }
        //任何一方为null,那么false
        if (msg1 == null || msg2 == null) {
            return false;
        }

        // Conversation, type and sender must match; when the sender is myUserId and both local ids
        // are positive, the local ids decide, otherwise the server msgIds do.
        return msg1.getConvId() == msg2.getConvId()
                && msg1.getMsgType() == msg2.getMsgType()
                && TextUtils.equals(msg1.getMsgFrom(), msg2.getMsgFrom())
                && (myUserId != null && myUserId.equals(msg1.getMsgFrom()) && msg1.getLocalMsgId() > 0 && msg2.getLocalMsgId() > 0 ? msg1.getLocalMsgId() == msg2.getLocalMsgId() : msg1.getMsgId() == msg2.getMsgId());
    }

    /**
     * 唯一id
     * @return convId_msgId
     */
    public static String buildMsgUniqueId(long convId,long msgId){
        // convId 12 and msgId 34 give 12_34.
        return convId+"_"+msgId;
    }


    /**
     * 会话-群成员 唯一id
     * @return convId_userId
     */
    public static String buildConvMemberUniqueId(long convId,String userId){
        return convId+"_"+userId;
    }


    /**
     * 跟踪人 唯一id
     * @return macro_userId
     */
    public static String buildFollowMemberUniqueId(int macro,String userId){
        return macro+"_"+userId;
    }

}
