// Stand-in for the AVOS IM SDK's message manager: keeps the registered handlers and message types, and hands a
// message that arrives for a client to the handlers registered for its class.
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AVIMMessageManager {

    private static final Map<Class<?>, Object> handlers = new LinkedHashMap<>();
    private static final List<Class<? extends AVIMTypedMessage>> types = new ArrayList<>();

    public static synchronized void registerMessageHandler(Class<? extends AVIMMessage> clazz, AVIMTypedMessageHandler<?> handler) {
        handlers.put(clazz, handler);
    }

    public static synchronized void registerMessageHandler(Class<? extends AVIMMessage> clazz, AVIMMessageHandler handler) {
        handlers.put(clazz, handler);
    }

    /**
     * The type is only recorded in this stub and never used, while the SDK uses registered types
     * to turn arriving message content into typed messages.
     */
    public static synchronized void registerAVIMMessageType(Class<? extends AVIMTypedMessage> type) {
        types.add(type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void dispatch(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        List<Object> matching = new ArrayList<>();
        synchronized (AVIMMessageManager.class) {
            for (Map.Entry<Class<?>, Object> e : handlers.entrySet()) {
                if (e.getKey().isInstance(message)) {
                    matching.add(e.getValue());
                }
            }
        }
        for (Object handler : matching) {
            if (handler instanceof AVIMTypedMessageHandler) {
                ((AVIMTypedMessageHandler) handler).onMessage((AVIMTypedMessage) message, conversation, client);
            } else {
                ((AVIMMessageHandler) handler).onMessage(message, conversation, client);
            }
        }
    }
}
