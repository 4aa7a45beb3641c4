/*
 * Runs message sync requests on its own background looper thread and hands them to MsgSyncHandler,
 * which reports each finished sync to the callback given here.
 */
package com.cydetec.sdk.im.service;

import android.content.Context;
import android.os.HandlerThread;

import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;

import java.util.List;

/**
 * IM消息接收
 */

public class IMMsgReceiver {
    static final String TAG = IMMsgReceiver.class.getSimpleName();
    private static final String MSG_SYNC_THREAD_NAME = "msg_sync_thread";
    private HandlerThread mHandlerThread;
    private MsgSyncHandler mMsgSyncHandler;

    public IMMsgReceiver(Context context, CallBackListener<List<Msg>> callBack) {
        //启动消息同步线程
        mHandlerThread = new HandlerThread(MSG_SYNC_THREAD_NAME);
        // As a daemon thread it does not keep the JVM alive on its own.
        mHandlerThread.setDaemon(true);
        mHandlerThread.start();
        // The handler is bound to the new thread's looper, so the blocking network calls in
        // handleMessage run off the main thread.
        mMsgSyncHandler = new MsgSyncHandler(mHandlerThread.getLooper(), context, callBack);
    }

    /**
     * Only the latest request stays queued, so a long-link call with delay 0 replaces a poll that
     * is still waiting out its interval. A sync already running in handleMessage is not
     * interrupted.
     */
    public void syncMsg(int type, long delay) {
        //先清除未处理的同步请求，再按延迟重新发送
        mMsgSyncHandler.removeCallbacksAndMessages(null);
        mMsgSyncHandler.sendEmptyMessageDelayed(type, delay);
    }

    public void quit() {
        // Pending requests are dropped before the looper quits. After quit, later syncMsg calls
        // are not processed.
        mMsgSyncHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quit();
    }
}
