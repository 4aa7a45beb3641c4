package com.cydetec.sh.android.bean;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Asks whether the second-hand house a chat message shows is still on sale.
 */
public class ImHouseStateParam extends MyBaseRequestBean {

    public String houseId;
    /** 1: a second-hand house. */
    public int type;
    public String convId;
    public String messageId;
    public long timestamp;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
