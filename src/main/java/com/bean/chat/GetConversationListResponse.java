/*
 * Response bean whose data is a list of ConversationInfo; the same list reference is stored and
 * returned.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseResponseBean;

import java.util.List;

/**
 * 功能
 * 获取会话列表
 */
public class GetConversationListResponse extends MyBaseResponseBean {
    private List<ConversationInfo> data;

    public List<ConversationInfo> getData() {
        return data;
    }

    public void setData(List<ConversationInfo> data) {
        this.data = data;
    }
}
