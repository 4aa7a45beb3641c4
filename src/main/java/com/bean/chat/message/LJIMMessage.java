/*
 * Message model kept apart from the IM SDK that carries it: conversation, message id, sender,
 * timestamp, a free attribute map, a delivery state and a type. Subclasses add their payload and
 * may override getLastMessage, the preview text a conversation list shows. clone is Object.clone
 * made public, so a copy shares the same attrs map and the same state and type objects with the
 * original.
 */
package com.bean.chat.message;

import com.module.chat.type.MessageState;
import com.module.chat.type.MessageType;

import java.io.Serializable;
import java.util.Map;

/**
 * A chat message of the plug-in, independent of the IM SDK that carries it.
 */
public class LJIMMessage implements Serializable, Cloneable {

    private String conversationId;
    private String messageId;
    private String from;
    private long timeStamp;
    /**
     * Values are untyped Objects; the map itself stays null until setAttrs is called.
     */
    private Map<String, Object> attrs;
    private MessageState state;
    private MessageType type;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    public MessageState getState() {
        return state;
    }

    public void setState(MessageState state) {
        this.state = state;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    /**
     * The text a conversation list shows for this message.
     */
    public String getLastMessage() {
        // A missing type gives an empty string instead of null; otherwise the type's attribute()
        // is the preview.
        return type == null ? "" : type.attribute();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
