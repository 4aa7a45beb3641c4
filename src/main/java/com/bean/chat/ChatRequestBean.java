package com.bean.chat;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Request of the agent behind a chat client id.
 */
public class ChatRequestBean extends MyBaseRequestBean {

    private String clientId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
