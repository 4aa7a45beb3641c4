/*
 * Request bean with a sponsor value and a client value that starts as "android" and changes only
 * through setClient.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseRequestBean;

public class GetDynamicInfoListRequest extends MyBaseRequestBean {

    private String sponsor;
    private String client = "android";

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
