// Stand-in for the AVOS IM SDK's AVIMConversation: its attributes and its message history, kept in memory and
// shared by every client that opens the same conversation id. A sent message goes to the history and is handed to
// the message handlers of the other open clients that have this conversation.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AVIMConversation {

    private static final Map<String, List<AVIMMessage>> histories = new HashMap<>();
    private static final Map<String, List<AVIMConversation>> members = new HashMap<>();

    private final AVIMClient client;
    private final String conversationId;
    private final Map<String, Object> attributes = new HashMap<>();

    AVIMConversation(AVIMClient client, String conversationId) {
        this.client = client;
        this.conversationId = conversationId;
        synchronized (histories) {
            List<AVIMConversation> list = members.get(conversationId);
            if (list == null) {
                list = new ArrayList<>();
                members.put(conversationId, list);
            }
            list.add(this);
        }
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void updateInfoInBackground(AVIMConversationCallback callback) {
        answer(callback, null);
    }

    public void sendMessage(final AVIMMessage message, AVIMConversationCallback callback) {
        message.conversationId = conversationId;
        message.from = client.getClientId();
        message.messageId = UUID.randomUUID().toString().replace("-", "");
        message.timestamp = System.currentTimeMillis();
        message.status = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent;
        List<AVIMConversation> receivers = new ArrayList<>();
        synchronized (histories) {
            history().add(message);
            for (AVIMConversation other : members.get(conversationId)) {
                if (other.client != client && other.client.isOpen()) {
                    receivers.add(other);
                }
            }
        }
        answer(callback, null);
        for (final AVIMConversation receiver : receivers) {
            AVIMClient.post(new Runnable() {
                @Override
                public void run() {
                    AVIMMessageManager.dispatch(message, receiver, receiver.client);
                }
            });
        }
    }

    /** The newest {@code limit} messages, oldest first. */
    public void queryMessages(int limit, AVIMMessagesQueryCallback callback) {
        queryMessages(null, Long.MAX_VALUE, limit, callback);
    }

    /** The {@code limit} messages before the given one (by time), oldest first. */
    public void queryMessages(String messageId, long timestamp, int limit, final AVIMMessagesQueryCallback callback) {
        final List<AVIMMessage> result = new ArrayList<>();
        synchronized (histories) {
            for (AVIMMessage m : history()) {
                if (m.timestamp < timestamp || (m.timestamp == timestamp && messageId == null)) {
                    result.add(m);
                }
            }
        }
        final List<AVIMMessage> page = new ArrayList<>(result.subList(Math.max(0, result.size() - Math.max(0, limit)), result.size()));
        if (callback != null) {
            AVIMClient.post(new Runnable() {
                @Override
                public void run() {
                    callback.done(page, null);
                }
            });
        }
    }

    private List<AVIMMessage> history() {
        List<AVIMMessage> list = histories.get(conversationId);
        if (list == null) {
            list = new ArrayList<>();
            histories.put(conversationId, list);
        }
        return list;
    }

    private static void answer(final AVIMConversationCallback callback, final AVIMException e) {
        if (callback != null) {
            AVIMClient.post(new Runnable() {
                @Override
                public void run() {
                    callback.done(e);
                }
            });
        }
    }
}
