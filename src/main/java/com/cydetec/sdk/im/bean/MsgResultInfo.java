/*
 * Raw message fields from a list reply, turned into a Msg row by buildMsg.
 */
package com.cydetec.sdk.im.bean;

import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.util.MsgUtils;

public class MsgResultInfo {
    public long conv_id;
    public long msg_id;
    public long msg_local_id;
    public long send_time;
    public int msg_type;
    public String from_ucid;
    public String msg_payload;
    public String msg_attr;

    /**
     * Builds the id from conv_id and msg_id through MsgUtils.buildMsgUniqueId and stamps
     * System.currentTimeMillis(), so two calls on the same result differ in that value. The null,
     * 0 and 2 arguments are fixed for every message, and all arguments are positional, so their
     * order must match Msg's constructor.
     */
    public Msg buildMsg() {
        return new Msg(MsgUtils.buildMsgUniqueId(conv_id, msg_id),
                msg_id,
                msg_local_id,
                conv_id,
                send_time,
                msg_payload,
                from_ucid,
                msg_type,
                System.currentTimeMillis(),
                null,
                0,
                2,
                getMsgDisplayType(msg_type),
                msg_attr,
                null);
    }

    // message types 100 and 101 use display type 1, all others 0
    private int getMsgDisplayType(int type) {
        switch (type) {
            case 100:
            case 101:
                return 1;
            default:
                return 0;
        }
    }
}
