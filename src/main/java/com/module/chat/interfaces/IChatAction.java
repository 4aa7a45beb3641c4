/*
 * Contract for chat operations: sending a message to the current or a named conversation, loading
 * history before a given oldest message with a limit, and checking the connection. It also covers
 * registering a callback and clearing or querying a conversation by id, with results delivered
 * through ChatCallback.
 */
package com.module.chat.interfaces;

import com.bean.chat.message.LJIMMessage;
import com.module.chat.callback.ChatCallback;

import java.util.List;

public interface IChatAction {

    void sendMessage(LJIMMessage imMessage, ChatCallback<LJIMMessage> callback);

    void loadHistory(LJIMMessage oldest, int limit, ChatCallback<List<LJIMMessage>> callback);

    boolean isConnected();

    void register(ChatCallback callback);

    void clearConversation(String conversationId);

    void sendToConversation(String conversationId, LJIMMessage message, ChatCallback<LJIMMessage> callback);

    void queryConversation(String conversationId, ChatCallback callback);
}
