/*
 * Completes the send of one LJIM message. On success it copies the sent AVIM message's fields back
 * onto the LJIM object through MessageConverter, then passes that same object to the ChatCallback.
 * On failure it marks the LJIM message FAILED and reports the exception code.
 */
package com.module.chat.callback;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.bean.chat.message.LJIMMessage;
import com.module.chat.converter.MessageConverter;
import com.module.chat.type.MessageState;

/**
 * LeanCloudConversationCallback
 */

public class LeanCloudConversationCallback extends AVIMConversationCallback {

    private LJIMMessage message;
    private AVIMMessage avimMessage;
    private ChatCallback<LJIMMessage> callback;

    private LeanCloudConversationCallback(LJIMMessage message, AVIMMessage avimMessage, ChatCallback<LJIMMessage> callback) {
        this.message = message;
        this.avimMessage = avimMessage;
        this.callback = callback;
    }

    /**
     * A null callback yields null instead of an instance.
     */
    public static LeanCloudConversationCallback create(LJIMMessage message, AVIMMessage avimMessage, ChatCallback<LJIMMessage> callback) {
        if (callback == null) {
            return null;
        }
        return new LeanCloudConversationCallback(message, avimMessage, callback);
    }

    @Override
    public void done(AVIMException e) {
        if (e == null) {
            MessageConverter.getInstance().updateFromAVIMMessage(message, avimMessage);
            callback.onSuccess(message);
        } else {
            // The state is set before onError, so the callback already sees the message as FAILED.
            message.setState(MessageState.FAILED);
            callback.onError(new ChatError(e.getCode()));
        }
    }
}
