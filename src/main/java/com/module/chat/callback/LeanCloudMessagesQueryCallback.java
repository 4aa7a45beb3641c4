/*
 * Turns a LeanCloud message query result into LJIM messages. The returned AVIM list is converted
 * through MessageConverter.toLJIMMessages and handed to the ChatCallback, while a failure is
 * reported as a ChatError with the exception code.
 */
package com.module.chat.callback;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.bean.chat.message.LJIMMessage;
import com.module.chat.converter.MessageConverter;

import java.util.List;

/**
 * LeanCloudMessagesQueryCallback
 */

public class LeanCloudMessagesQueryCallback extends AVIMMessagesQueryCallback {

    private ChatCallback<List<LJIMMessage>> callback;


    public LeanCloudMessagesQueryCallback(ChatCallback<List<LJIMMessage>> callback) {
        this.callback = callback;
    }

    /**
     * Returns null for a null callback; the public constructor does not make this check.
     */
    public static LeanCloudMessagesQueryCallback create(ChatCallback<List<LJIMMessage>> callback) {
        if (callback == null) {
            return null;
        }

        return new LeanCloudMessagesQueryCallback(callback);
    }

    @Override
    public void done(List<AVIMMessage> list, AVIMException e) {
        if (e == null) {
            callback.onSuccess(MessageConverter.getInstance().toLJIMMessages(list));
        } else {
            callback.onError(new ChatError(e.getCode()));
        }
    }
}
