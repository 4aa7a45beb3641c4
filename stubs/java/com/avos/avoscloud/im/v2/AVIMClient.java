// Stand-in for the AVOS IM SDK's AVIMClient: one client per id, opened and closed at once (there is no IM
// service here); its conversations keep their messages in memory.
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

import java.util.HashMap;
import java.util.Map;

public class AVIMClient {

    private static final Map<String, AVIMClient> clients = new HashMap<>();
    private static AVIMClientEventHandler eventHandler;

    private final String clientId;
    private final Map<String, AVIMConversation> conversations = new HashMap<>();
    private boolean open;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        AVIMClient client = clients.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            clients.put(clientId, client);
        }
        return client;
    }

    /**
     * Ignored in this stub, while the SDK turns push notices for offline messages on or off.
     */
    public static void setOfflineMessagePush(boolean enabled) {
    }

    public static void setMessageQueryCacheEnable(boolean enabled) {
    }

    /**
     * The handler is only stored, and this stub never raises a pause, resume or offline event,
     * while the SDK reports these for its server connection.
     */
    public static void setClientEventHandler(AVIMClientEventHandler handler) {
        eventHandler = handler;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Opening always succeeds at once with no error here; the SDK connects to its IM server and
     * can pass a failure to the callback.
     */
    public void open(final AVIMClientCallback callback) {
        open = true;
        answer(callback);
    }

    public void close(final AVIMClientCallback callback) {
        open = false;
        answer(callback);
    }

    private void answer(final AVIMClientCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.done(AVIMClient.this, null);
                }
            });
        }
    }

    public synchronized AVIMConversation getConversation(String conversationId) {
        AVIMConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new AVIMConversation(this, conversationId);
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    /** Runs the task on the main thread's next turn, as the SDK answers its callbacks. */
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    boolean isOpen() {
        return open;
    }
}
