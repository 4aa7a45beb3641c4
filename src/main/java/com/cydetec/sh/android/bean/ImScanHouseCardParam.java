package com.cydetec.sh.android.bean;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Asks for the card of a house (by its id, e.g. from a scanned code) to send in a chat.
 */
public class ImScanHouseCardParam extends MyBaseRequestBean {

    public String key;
    /** "1": a second-hand house. */
    public String type;
    public String userCode;

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }
}
