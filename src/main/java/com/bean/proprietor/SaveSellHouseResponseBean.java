package com.bean.proprietor;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * Answer to saving an owner's house for sale.
 */
public class SaveSellHouseResponseBean extends MyBaseResponseBean {

    private String message;
    private String message2;

    public String getMessage() {
        return message;
    }

    public String getMessage2() {
        return message2;
    }
}
