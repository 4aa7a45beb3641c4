/*
 * Storage contract for chat data, split into member operations keyed by member id and conversation
 * operations keyed by conversation id. Loading and syncing conversation lists deliver results
 * through IHttpResult callbacks. Reads such as getAllConversations, findSummary, hasUnread and
 * getUnreadCount return directly.
 */
package com.module.chat.interfaces;

import com.bean.chat.ConversationInfo;
import com.bean.chat.MemberInfo;
import com.dev.framework.net.interfaces.IHttpResult;

import java.util.List;

public interface IChatDBAction {
    // Member
    MemberInfo findMember(String memberId);
    List<MemberInfo> findMembers(String[] memberIds);
    void saveMembers(List<MemberInfo> members);
    void updateMembers(List<MemberInfo> members);
    void removeMember(String memberId);
    void clearAll();

    // Conversation
    void loadArchivedConversations(IHttpResult<List<ConversationInfo>> callback);
    void saveConversation(ConversationInfo conversation);
    void loadConversations(IHttpResult<List<ConversationInfo>> callback);
    /**
     * Sets an explicit count, whereas clearUnread and markConversationRead take only the
     * conversation id.
     */
    void updateUnreadCount(String conversationId, int count);
    void updateConversation(ConversationInfo conversation);
    void updateSummary(String conversationId, String summary);
    void saveConversations(List<ConversationInfo> conversations);
    /**
     * Takes a freshly obtained list plus a callback, so the resulting conversation list arrives
     * through the callback rather than as a return value.
     */
    void syncConversations(List<ConversationInfo> latest, IHttpResult<List<ConversationInfo>> callback);

    /**
     * Synchronous lookup by conversation id.
     */
    ConversationInfo findConversation(String participantConversationId);

    void deleteMessages(String conversationId);

    void markConversationRead(String conversationId);

    void deleteConversation(String conversationId);

    List<ConversationInfo> getAllConversations();
    List<ConversationInfo> getVisibleConversations();
    String findSummary(String conversationId);
    void clearUnread(String conversationId);
    boolean hasUnread();
    int getUnreadCount();
}
