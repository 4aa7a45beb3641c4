/*
 * Request body built on MyBaseRequestBean for a rent house status query. It carries the listing
 * id, a conversation id, a message id, a timestamp and a checkPutAway flag. Each field is public
 * and also has a getter and setter, and both routes reach the same value.
 */
package com.framework.component.module.rent.bean;

import com.framework.net.bean.MyBaseRequestBean;

public class GetRentHouseStatusRequest extends MyBaseRequestBean {

    public static final int ONLY_CHECK_RENT_HOUSE_STATUS = 1;
    /**
     * Starts at ONLY_CHECK_RENT_HOUSE_STATUS, which is 1, unless a caller sets another value.
     */
    public int checkPutAway = ONLY_CHECK_RENT_HOUSE_STATUS;

    public int getCheckPutAway() {
        return checkPutAway;
    }

    public void setCheckPutAway(int checkPutAway) {
        this.checkPutAway = checkPutAway;
    }
    public String houseRentId;
    public String convId;
    public String messageId;
    public long timestamp;

    public String getHouseRentId() {
        return houseRentId;
    }

    public void setHouseRentId(String houseRentId) {
        this.houseRentId = houseRentId;
    }

    public String getConvId() {
        return convId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
