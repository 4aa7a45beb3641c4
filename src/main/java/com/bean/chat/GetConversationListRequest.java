package com.bean.chat;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Lists the conversations of a user.
 */
public class GetConversationListRequest extends MyBaseRequestBean {

    private String sponsor;

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }
}
