/*
 * Response bean whose data is a single ConversationInfo, null until setData runs.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseResponseBean;

public class GetConversationInfoResponse extends MyBaseResponseBean {

    private ConversationInfo data;

    public ConversationInfo getData() {
        return data;
    }

    public void setData(ConversationInfo data) {
        this.data = data;
    }
}
