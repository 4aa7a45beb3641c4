package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.db.table.Msg;

/**
 * Listens to the messages of one conversation.
 */
public interface MsgListener {

    /**
     * @return the conversation whose messages this listener wants
     */
    long getConvId();

    void onMsgUpdated(Msg msg);
}
