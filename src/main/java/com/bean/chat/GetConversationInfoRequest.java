/*
 * Request bean that adds two string values, convId and sponsor, to MyBaseRequestBean; both stay
 * null until their setters run.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * 功能
 * 获取指定会话信息
 */
public class GetConversationInfoRequest extends MyBaseRequestBean {
    private String convId;
    private String sponsor;

    public String getConvId() {
        return convId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }
}
