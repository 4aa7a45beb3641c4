package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.db.table.Msg;

/**
 * Lets the app decide how a message is shown.
 */
public interface MsgCustomProcessor {

    /**
     * @return the message's hidden flag: 0 shown, 1 hidden
     */
    int customMsgDisplay(Msg msg);
}
