package com.module.event;

import com.bean.chat.message.LJIMMessage;
import com.cydetec.sh.android.bean.ImageItem;
import com.cydetec.sh.android.event.SendImagesEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.ArrayList;

/**
 * The plug-in's event bus (the default EventBus) and the chat and push events it sends.
 */
public class EventManager {

    private static final EventManager instance = new EventManager();

    public static EventManager getInstance() {
        return instance;
    }

    /**
     * Registers once; an object without subscriber methods is ignored.
     */
    public void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            try {
                bus.register(subscriber);
            } catch (EventBusException e) {
                e.printStackTrace();
            }
        }
    }

    public void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * @param conversationId the conversation
     * @param operation      0 inserts or updates it in the list, 1 removes it
     */
    public void onConversationUpdated(String conversationId, int operation) {
        post(new ConversationEvent(conversationId, operation));
    }

    public void onChatIndexChanged(int unreadCount) {
        post(new UpdateUnReadNumEvent(unreadCount));
    }

    public void onPushReceived() {
        post(new RefreshPushEvent());
    }

    public void onMessageReceived(LJIMMessage message) {
        post(new ReceiveMessageEvent(message));
    }

    /**
     * A phone answer to the request message with the given id: the chat screen refreshes that
     * request and sends the answer.
     */
    public void onMessageSent(LJIMMessage message, String requestMessageId) {
        post(new SendPhoneEvent(message, requestMessageId));
    }

    /**
     * The user confirmed that a failed message is sent again.
     */
    public void onMessageRead(LJIMMessage message) {
        post(new ReSendMessageEvent(message));
    }

    /** The photo the camera took: the chat sends it as it sends picked pictures. */
    public void postTakePhoto(String path) {
        ImageItem photo = new ImageItem();
        photo.setImagePath(path);
        SendImagesEvent event = new SendImagesEvent();
        event.imageItems = new ArrayList<>();
        event.imageItems.add(photo);
        post(event);
    }
}
