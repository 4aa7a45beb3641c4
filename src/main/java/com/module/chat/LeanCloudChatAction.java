package com.module.chat;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.bean.chat.message.LJIMMessage;
import com.module.chat.callback.ChatCallback;
import com.module.chat.callback.ChatError;
import com.module.chat.callback.LeanCloudClientCallback;
import com.module.chat.callback.LeanCloudConversationCallback;
import com.module.chat.callback.LeanCloudMessagesQueryCallback;
import com.module.chat.converter.MessageConverter;
import com.module.chat.interfaces.IChatAction;
import com.module.chat.type.MessageState;

import java.util.List;

/**
 * LeanCloud SDK包装类.
 */
public class LeanCloudChatAction implements IChatAction {
    private AVIMClient client;
    private AVIMConversation conversation;
    private final String lastMessageKey = "lastMessage";

    @Override
    public void queryConversation(String clientId, ChatCallback callback) {
        client = AVIMClient.getInstance(clientId);
        client.open(LeanCloudClientCallback.create(callback));
    }

    @Override
    public void register(ChatCallback callback) {
        if (client != null) {
            client.close(LeanCloudClientCallback.create(callback));
            client = null;
            conversation = null;
        }
    }

    @Override
    public void clearConversation(String conversationId) {
        if (client != null) {
            conversation = client.getConversation(conversationId);
        }
    }

    @Override
    public void sendMessage(LJIMMessage message, ChatCallback<LJIMMessage> callback) {
        checkConversation();

        AVIMMessage amessage = MessageConverter.getInstance().toAVIMMessage(message);
        if (amessage == null) {
            failUnsent(message, callback);
            return;
        }
        conversation.setAttribute(lastMessageKey, message.getLastMessage());
        conversation.updateInfoInBackground(null);
        conversation.sendMessage(amessage,
                LeanCloudConversationCallback.create(message, amessage, callback));
    }

    @Override
    public void sendToConversation(String conversationId,
                                   LJIMMessage message,
                                   ChatCallback<LJIMMessage> callback) {
        AVIMConversation currentConversation = client.getConversation(conversationId);
        AVIMMessage amessage = MessageConverter.getInstance().toAVIMMessage(message);
        if (amessage == null) {
            failUnsent(message, callback);
            return;
        }
        currentConversation.setAttribute(lastMessageKey, message.getLastMessage());
        currentConversation.updateInfoInBackground(null);
        currentConversation.sendMessage(amessage,
                LeanCloudConversationCallback.create(message, amessage, callback));
    }

    @Override
    public void loadHistory(LJIMMessage message, int pageSize, ChatCallback<List<LJIMMessage>> callback) {
        checkConversation();

        if (message == null) {
            conversation.queryMessages(pageSize, LeanCloudMessagesQueryCallback.create(callback));
        } else {
            conversation.queryMessages(message.getMessageId(),
                    message.getTimeStamp(),
                    pageSize,
                    LeanCloudMessagesQueryCallback.create(callback));
        }
    }

    /** A message that could not be built (an image whose file is gone) is not sent; it is reported failed. */
    private void failUnsent(LJIMMessage message, ChatCallback<LJIMMessage> callback) {
        message.setState(MessageState.FAILED);
        if (callback != null) {
            callback.onError(new ChatError());
        }
    }

    @Override
    public boolean isConnected() {
        return client != null;
    }

    private void checkConversation() {
        if (conversation == null) {
            throw new RuntimeException("请先初始化conversation");
        }
    }
}
