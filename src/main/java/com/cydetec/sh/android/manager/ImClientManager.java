package com.cydetec.sh.android.manager;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

/**
 * Holds the old chat list's chat client: open() connects it for a user; getClient() is null until
 * the connection is up.
 */
public class ImClientManager {

    private static ImClientManager instance;
    private volatile AVIMClient client;
    private String clientId;

    public static synchronized ImClientManager getInstance() {
        if (instance == null) instance = new ImClientManager();
        return instance;
    }

    /** Connects as clientId; the callback (may be null) hears the outcome. */
    public void open(String clientId, final AVIMClientCallback callback) {
        this.clientId = clientId;
        AVIMClient c = AVIMClient.getInstance(clientId);
        c.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                if (e == null) client = avimClient;
                if (callback != null) callback.done(avimClient, e);
            }
        });
    }

    public AVIMClient getClient() {
        return client;
    }

    public String getClientId() {
        return clientId;
    }
}
