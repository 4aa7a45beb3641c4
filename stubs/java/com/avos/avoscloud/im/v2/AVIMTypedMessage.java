// Stand-in for the AVOS IM SDK's AVIMTypedMessage: a message of a known type, with a text and custom attributes.
package com.avos.avoscloud.im.v2;

import java.util.HashMap;
import java.util.Map;

public class AVIMTypedMessage extends AVIMMessage {

    private final int messageType;
    private String text;
    private Map<String, Object> attrs;

    public AVIMTypedMessage() {
        this(0);
    }

    protected AVIMTypedMessage(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs == null ? null : new HashMap<>(attrs);
    }

    /** The message as it travels: its type, text and attributes as JSON. */
    @Override
    public String getContent() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("_lctype", messageType);
            json.put("_lctext", text);
            if (attrs != null) {
                json.put("_lcattrs", new org.json.JSONObject(attrs));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
