/*
 * Request that opens a quick-answer conversation about a house for sale, naming the sponsor, the
 * city and the source; fields are only written through setters.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Opens a quick-answer conversation about a house.
 */
public class CreateQuickAnswerRequest extends MyBaseRequestBean {

    private String houseSellId;
    private String sponsor;
    /**
     * The city is an int, unlike the String ids beside it, and is 0 until set.
     */
    private int cityId;
    private String source;

    public void setHouseSellId(String houseSellId) {
        this.houseSellId = houseSellId;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
