/*
 * Started-only service that moves log saving and log uploading off the caller's thread. The static
 * senders build intents, and onStart routes each one by action to one of two low-priority handler
 * threads created in onCreate. On that thread, ServiceHandler calls handleIntent and then stopSelf
 * with the start id. The save and upload queues run independently, so a slow upload does not hold
 * back saves. onDestroy ends both threads once their queued messages are done.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigActionBean;
import com.torneza.middlewarelibrary.util.Tools;

/**
 * 处理Intent的Service，该类提供两类API,一类是存日志，一类是上传日志
 */
public class UploadService extends Service {
    public final static String ACTION_SAVE_LOG = "com.torneza.middlewarelibrary.statistics.DigStatistics.ACTION_SAVE_LOG";
    public final static String ACTION_UPLOAD_LOG = "com.torneza.middlewarelibrary.statistics.DigStatistics.ACTION_UPLOAD_LOG";
    /**
     * Private, so only sendSaveLog writes the bean under this key and only handleIntent reads it.
     */
    private final static String SAVE_LOG_KEY = "com.torneza.middlewarelibrary.statistics.DigStatistics.SAVE_LOG_KEY";
    private final static String UPLOAD_LOG_KEY = "com.torneza.middlewarelibrary.statistics.DigStatistics.UPLOAD_LOG_KEY";
    private static final String TAG = UploadService.class.getSimpleName();
    /**
     * volatile so the loopers and handlers assigned in onCreate are visible to any thread that
     * reads them.
     */
    private volatile Looper saveLogLooper;
    private volatile UploadService$ServiceHandler saveLogHandler;
    private volatile Looper uploadLogLooper;
    private volatile UploadService$ServiceHandler uploadLogHandler;

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is driven only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Lowest priority keeps logging work behind the app's own threads; getLooper waits until
        // the started thread has its looper, so the handler can be built right away.
        HandlerThread thread = new HandlerThread("IntentService[save log]",
                Process.THREAD_PRIORITY_LOWEST);
        thread.start();

        saveLogLooper = thread.getLooper();
        saveLogHandler = new UploadService$ServiceHandler(this, saveLogLooper);

        // A second thread gives uploads their own queue, so a long upload never blocks saves.
        thread = new HandlerThread("IntentService[Upload log]",
                Process.THREAD_PRIORITY_LOWEST);
        thread.start();

        uploadLogLooper = thread.getLooper();
        uploadLogHandler = new UploadService$ServiceHandler(this, uploadLogLooper);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // With START_NOT_STICKY, the system does not restart the service after its process is
        // killed unless new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent is skipped, and no stopSelf is made for its start id.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // Routes by action; an intent with any other action is neither queued nor handled.
        if (ACTION_UPLOAD_LOG.equals(action)) {
            Message msg = uploadLogHandler.obtainMessage();
            // The start id travels in arg1, so the handler can later call stopSelf for exactly
            // this request.
            msg.arg1 = startId;
            msg.obj = intent;
            uploadLogHandler.sendMessage(msg);
        } else if (ACTION_SAVE_LOG.equals(action)) {
            Message msg = saveLogHandler.obtainMessage();
            msg.arg1 = startId;
            msg.obj = intent;
            saveLogHandler.sendMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        // Either thread may stop the service while the other still has saves or uploads queued,
        // so each looper quits only after the messages already in its queue are handled.
        Runnable quit = new Runnable() {
            @Override
            public void run() {
                // Looper.myLooper() is the handler thread's own looper here, because the runnable
                // runs on that thread.
                Looper.myLooper().quit();
            }
        };
        if (saveLogLooper != null) {
            saveLogHandler.post(quit);
        }

        if (uploadLogLooper != null) {
            uploadLogHandler.post(quit);
        }
    }

    /**
     * Called from ServiceHandler on the save or upload thread that received the intent.
     */
    void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_SAVE_LOG.equals(action)) {
            // getExtras returns null when the intent has no extras, which would throw on the next
            // line; intents built by sendSaveLog always carry the bundle.
            Bundle bundle = intent.getExtras();
            // A missing key yields null, which is passed on to saveBean unchanged.
            DigActionBean bean = bundle.getParcelable(SAVE_LOG_KEY);
            DigServices.saveBean(bean);
        } else if (ACTION_UPLOAD_LOG.equals(action)) {
            // The upload branch reads no extras; it only calls reportProgress with two zero
            // values.
            DigUploadProcess.reportProgress(0L, 0L);
        }
    }

    /**
     * Wraps the Parcelable bean in a Bundle under the private key and hands an ACTION_SAVE_LOG
     * intent to Tools.startService, for handling on the save thread.
     */
    public static void sendSaveLog(Context context, DigActionBean bean) {
        Bundle data = new Bundle();
        data.putParcelable(SAVE_LOG_KEY, bean);
        Tools.startService(context, new Intent(context, UploadService.class)
                .setAction(ACTION_SAVE_LOG).putExtras(data));
    }

    /**
     * Sends an upload request with no extras; handleIntent needs none for this action.
     */
    public static void sendUploadLog(Context context) {
        Tools.startService(context, new Intent(context, UploadService.class)
                .setAction(ACTION_UPLOAD_LOG));
    }
}
