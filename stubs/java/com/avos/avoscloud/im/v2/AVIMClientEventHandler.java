// Stand-in for the AVOS IM SDK's connection event handler.
package com.avos.avoscloud.im.v2;

public abstract class AVIMClientEventHandler {

    public void onConnectionPaused(AVIMClient client) {
    }

    public void onConnectionResume(AVIMClient client) {
    }

    public void onClientOffline(AVIMClient client, int code) {
    }
}
