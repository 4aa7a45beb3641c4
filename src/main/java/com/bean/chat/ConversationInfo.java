/*
 * Holds one chat conversation: its type, title, avatar, members, last message, unread count and a
 * numeric state. The state methods read conversationState and conversationType together.
 * getConversationState reports IN_QUICK_ANSWER for a quickAnswer conversation whose stored state
 * is CAN_CHAT, while getRealConversationState returns the stored value. isChatType and isPushType
 * sort conversations by the type string, and specialState marks the quick answer service on its
 * own.
 */
package com.bean.chat;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConversationInfo implements Serializable {

    /**
     * 当前ucid离职
     */
    public static final int CAN_NOT_CHAT = 0;
    /**
     * 会话状态正常
     */
    public static final int CAN_CHAT = 1;
    /**
     * 申请闪电回答失败
     */
    public static final int QUICK_ANSWER_FAILED = 2;
    /**
     * 申请闪电回答中
     */
    public static final int IN_QUICK_ANSWER = 10;


    /**
     * 这个会话在数据库中的id
     */
    private String conversationId;
    /**
     * 会话的类型
     * singleChat 单聊
     * push_transaction 入口类型
     * push_owner 房源看房
     * push_selected 匹配经纪人
     */
    private String conversationType;
    /**
     * 会话的头像url
     */
    private String conversationAvatar;
    /**
     * 聊天窗口标题
     */
    private String conversationTitle;

    /**
     * 会话的状态
     */
    private int conversationState = -1;

    /**
     * Null until setMembers runs; the list reference is stored and returned as given.
     */
    private List<MemberInfo> members;

    /**
     * 微聊电话
     */
    private String transferPhone;

    /**
     * 最后一条消息
     */
    private String lastMessage;

    /**
     * 最后一条消息时间
     */
    private long lastMessageTime = -1;

    /**
     * 城市编码
     */
    private int cityCode = -1;
    /**
     * 消息未读数量
     */
    @SerializedName(value = "unReadCount")
    private int unReadNum;

    /**
     * 是否被逻辑删除
     */
    private int isDelete = 0;

    /***
     * 特殊类型 1 标识为闪电回答服务
     */
    private int specialState = SpecialState.NORMAL;

    /**
     * Inner class that only groups the specialState values; its constants are compile-time values,
     * so they can be read without an instance.
     */
    public class SpecialState {
        public static final int NORMAL = 0; //为正常会话
        public static final int QUICK_ANSWER_SERVICE = 1; //闪电回答服务
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationAvatar() {
        return conversationAvatar;
    }

    public void setConversationAvatar(String conversationAvatar) {
        this.conversationAvatar = conversationAvatar;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    /**
     * Returns the stored state unchanged and skips the quick answer override that
     * getConversationState applies.
     */
    public int getRealConversationState() {
        return conversationState;
    }

    /**
     * For example, type "quickAnswer" with stored state 1 (CAN_CHAT) returns 10 (IN_QUICK_ANSWER).
     * Type "singleChat" with state 1 returns 1, and before any setter runs the default -1 comes
     * back.
     */
    public int getConversationState() {
        if (isInQuickAnswer()) {
            return IN_QUICK_ANSWER;
        } else {
            return conversationState;
        }
    }

    public void setConversationState(int conversationState) {
        this.conversationState = conversationState;
    }

    public List<MemberInfo> getMembers() {
        return members;
    }

    public void setMembers(List<MemberInfo> members) {
        this.members = members;
    }

    public String getTransferPhone() {
        return transferPhone;
    }

    public void setTransferPhone(String transferPhone) {
        this.transferPhone = transferPhone;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getSpecialState() {
        return specialState;
    }

    public void setSpecialState(int specialState) {
        this.specialState = specialState;
    }

    /**
     * TextUtils.equals accepts a null type and then yields false, so a conversation with no type
     * is never in quick answer.
     */
    public boolean isInQuickAnswer() {
        return TextUtils.equals(conversationType, "quickAnswer") && conversationState == CAN_CHAT;
    }

    /**
     * With the default state -1, isQuickAnswerFailed, isQuitJob and isCanChat all return false.
     */
    public boolean isQuickAnswerFailed() {
        return conversationState == QUICK_ANSWER_FAILED;
    }

    public boolean isQuitJob() {
        return conversationState == CAN_NOT_CHAT;
    }

    /**
     * Compares the stored state, so a quickAnswer conversation with state 1 also counts as able to
     * chat while isInQuickAnswer is true.
     */
    public boolean isCanChat() {
        return conversationState == CAN_CHAT;
    }

    /**
     * Reads only specialState, which does not depend on conversationType or conversationState.
     */
    public boolean isInQuickAnswerService() {
        return specialState == SpecialState.QUICK_ANSWER_SERVICE;
    }

    /**
     * 会话类型为空时也按聊天会话处理
     */
    public boolean isChatType() {
        // Among non-empty types, only "singleChat" and "quickAnswer" count; every other string,
        // including the push types, returns false.
        if (!TextUtils.isEmpty(conversationType)) {
            switch (conversationType) {
                case "singleChat":
                case "quickAnswer":
                    return true;
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * 是否是push会话
     *
     * @return
     */
    public boolean isPushType() {
        // Unlike isChatType, a null or empty type returns false here; only the six push strings
        // listed return true.
        if (!TextUtils.isEmpty(conversationType)) {
            switch (conversationType) {
                /* 流量二维码 */
                case "push_star_house":
                case "push_star_community":
                /* 微聊营销活动 */
                case "push_transaction":
                /* 看房 */
                case "push_owner":
                /* 匹配经纪人 */
                case "push_selected":
                /* 订阅弹窗类型 */
                case "push_search_subscribe":
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
