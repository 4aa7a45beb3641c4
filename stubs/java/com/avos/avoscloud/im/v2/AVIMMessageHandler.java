// Stand-in for the AVOS IM SDK's message handler base: told of messages that arrive for the app's client.
package com.avos.avoscloud.im.v2;

public abstract class AVIMMessageHandler {

    public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
    }

    public void onMessageReceipt(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
    }
}
