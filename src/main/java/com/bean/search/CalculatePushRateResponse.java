package com.bean.search;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * How many new houses a saved search would push.
 */
public class CalculatePushRateResponse extends MyBaseResponseBean {

    private String result;

    public String getResult() {
        return result;
    }
}
