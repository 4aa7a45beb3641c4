/*
 * Turns the chat SDK's connection callbacks into EventBus events: a pause or an offline notice
 * both post ImConnectionPauseEvent and a resume posts ImConnectionResumeEvent, so subscribers see
 * only two states.
 */
package com.cydetec.sh.android.manager;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMClientEventHandler;
import com.cydetec.sh.android.event.ImConnectionPauseEvent;
import com.cydetec.sh.android.event.ImConnectionResumeEvent;

import de.greenrobot.event.EventBus;

/**
 * Tells the chat list when the chat connection drops and comes back.
 */
public class ClientEventHandler extends AVIMClientEventHandler {

    @Override
    public void onConnectionPaused(AVIMClient client) {
        EventBus.getDefault().post(new ImConnectionPauseEvent());
    }

    @Override
    public void onConnectionResume(AVIMClient client) {
        EventBus.getDefault().post(new ImConnectionResumeEvent());
    }

    /**
     * Going offline is reported as a pause; the code is dropped.
     */
    @Override
    public void onClientOffline(AVIMClient client, int code) {
        EventBus.getDefault().post(new ImConnectionPauseEvent());
    }
}
