/*
 * Response carrying the created ConversationInfo; isOver25 returns true only when the inherited
 * getErrno() returns -101.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * 功能
 * 创建新的会话
 */
public class CreateConversationResponse extends MyBaseResponseBean {

    private ConversationInfo data;

    public ConversationInfo getData() {
        return data;
    }

    public void setData(ConversationInfo data) {
        this.data = data;
    }

    public boolean isOver25() {
        return getErrno() == -101;
    }
}
