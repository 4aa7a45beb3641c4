/*
 * Adapts a LeanCloud client callback to a ChatCallback: a completion without an exception reports
 * success with a null result, and an exception is reported as a ChatError holding its code.
 */
package com.module.chat.callback;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

/**
 * LeanCloudClientCallback
 */

public class LeanCloudClientCallback extends AVIMClientCallback {

    private ChatCallback callback;

    private LeanCloudClientCallback(ChatCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns null when no ChatCallback is given, so no instance ever holds a null delegate.
     */
    public static LeanCloudClientCallback create(ChatCallback callback) {
        if (callback == null) {
            return null;
        }
        return new LeanCloudClientCallback(callback);
    }

    @Override
    public void done(AVIMClient avimClient, AVIMException e) {

        if (e == null) {
            callback.onSuccess(null);
        } else {
            callback.onError(new ChatError(e.getCode()));
        }

    }

}
