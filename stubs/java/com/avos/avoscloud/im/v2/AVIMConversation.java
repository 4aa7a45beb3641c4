// Stand-in for the AVOS IM SDK's AVIMConversation: its attributes and its message history, kept in memory and
// shared by every client that opens the same conversation id; the history the cloud service holds is fetched from it
// on the first query. A sent message goes to the history, to the cloud service (whose conversation list then shows
// it last) and to the message handlers of the other open clients that have this conversation.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AVIMConversation {

    private static final Map<String, List<AVIMMessage>> histories = new HashMap<>();
    private static final Map<String, List<AVIMConversation>> members = new HashMap<>();
    private static final Set<String> fetched = new HashSet<>();
    private static final ThreadLocal<Boolean> SERVICE_THREAD = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };
    private static final ExecutorService SERVICE = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable r) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    SERVICE_THREAD.set(true);
                    r.run();
                }
            }, "avos-service");
            t.setDaemon(true);
            return t;
        }
    });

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

    /**
     * Nothing is sent and success is always reported in this stub, while the SDK saves the changed
     * attributes to its server and can report a failure.
     */
    public void updateInfoInBackground(AVIMConversationCallback callback) {
        answer(callback, null);
    }

    public void sendMessage(final AVIMMessage message, AVIMConversationCallback callback) {
        message.conversationId = conversationId;
        message.from = client.getClientId();
        // The id and time are made locally in this stub, whereas the SDK takes them from its
        // server's acknowledgement.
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
        final String service = System.getProperty("cydetec.avos.base_url");
        if (service != null) {
            SERVICE.execute(new Runnable() {
                @Override
                public void run() {
                    store(service, message);
                }
            });
        }
        // The callback never gets an error here, unlike the SDK when a send fails. Only other open
        // clients in this process that got this conversation id through getConversation receive
        // the message.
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
    public void queryMessages(final String messageId, final long timestamp, final int limit, final AVIMMessagesQueryCallback callback) {
        final String service = System.getProperty("cydetec.avos.base_url");
        // Without the system property, only messages sent earlier in this process are found, while
        // the SDK asks its server for the history.
        if (service != null && !SERVICE_THREAD.get()) {
            // one connection to the service: each query is answered after the ones asked before it
            SERVICE.execute(new Runnable() {
                @Override
                public void run() {
                    boolean first;
                    synchronized (histories) {
                        first = fetched.add(conversationId);
                    }
                    if (first) {
                        fetchHistory(service);
                    }
                    queryMessages(messageId, timestamp, limit, callback);
                }
            });
            return;
        }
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

    /**
     * The history of this conversation that the cloud service (at the system property "cydetec.avos.base_url", the
     * API stand-in) holds, put before the messages sent since; asked once a run, none when it cannot be had.
     */
    private void fetchHistory(String service) {
        List<AVIMMessage> older = new ArrayList<>();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(service + "avos/im/history?convid="
                    + URLEncoder.encode(conversationId, "UTF-8")).openConnection();
            Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
            JSONArray list = new JSONObject(in.hasNext() ? in.next() : "{}").optJSONArray("data");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                AVIMMessage m = new AVIMTextMessage();
                ((AVIMTextMessage) m).setText(o.getString("text"));
                m.conversationId = conversationId;
                m.messageId = o.getString("msgId");
                m.from = o.getString("from");
                m.timestamp = o.getLong("timestamp");
                m.status = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent;
                older.add(m);
            }
        } catch (IOException | JSONException e) {
            // A failed fetch reaches the query callback as no error and an empty or shorter page,
            // whereas the SDK passes query failures to the callback.
            return;
        }
        synchronized (histories) {
            history().addAll(0, older);
        }
    }

    /** Hands a sent message to the cloud service, which keeps it with the conversation's history. */
    private static void store(String service, AVIMMessage message) {
        try {
            String text = message instanceof AVIMTypedMessage ? ((AVIMTypedMessage) message).getText() : message.getContent();
            HttpURLConnection c = (HttpURLConnection) new URL(service + "avos/im/send").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(("convid=" + URLEncoder.encode(message.conversationId, "UTF-8")
                    + "&from=" + URLEncoder.encode(String.valueOf(message.from), "UTF-8")
                    + "&timestamp=" + message.timestamp
                    + "&text=" + URLEncoder.encode(String.valueOf(text), "UTF-8")).getBytes("UTF-8"));
            c.getInputStream().close();
        } catch (IOException e) {
            // the service keeps no copy; the history here still has the message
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
