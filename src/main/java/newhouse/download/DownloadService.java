/*
 * Keeps one DownloadTaskManager for the life of the service. onStartCommand passes each intent to
 * start or cancel, and each started task gets its own BroadcastNotify, which frees the manager's
 * slot when the task ends and then broadcasts the report.
 */
package newhouse.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs downloads in the background. Start it with ACTION_START and a DownloadArgs under EXTRA_ARGS
 * (cancel with ACTION_CANCEL and the same args); each report goes out as a broadcast
 * (CALLBACK_ACTION, the report under EXTRA_CALLBACK_BEAN) tagged with the args' tag, which
 * DownloadApi's receiver turns into observer calls.
 */
public class DownloadService extends Service {
    public static final String ACTION_START = "newhouse.download.START";
    public static final String ACTION_CANCEL = "newhouse.download.CANCEL";
    public static final String EXTRA_ARGS = "extra_download_args";
    public static final String CALLBACK_ACTION = "download_action_callback_action";
    public static final String EXTRA_CALLBACK_BEAN = "extra_callback_bean_tag";

    /**
     * Package-visible and shared with BroadcastNotify, which calls finished() on it; the manager's
     * methods are synchronized.
     */
    DownloadTaskManager taskManager;
    private DownloadService$ServiceHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        taskManager = new DownloadTaskManager();
        handler = new DownloadService$ServiceHandler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each path returns START_NOT_STICKY, so a killed service is not recreated on its own; the
        // null check still guards any null intent.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        DownloadArgs args = intent.getParcelableExtra(EXTRA_ARGS);
        // Without a URL there is nothing to fetch, and with an empty taskId no key to cancel by,
        // so the intent is dropped without sending any report.
        if (args == null || args.url == null || args.url.length() == 0) {
            return START_NOT_STICKY;
        }
        // Any action other than ACTION_CANCEL, including none, starts a download; if that key is
        // still running, the manager refuses it and the new BroadcastNotify is never used.
        if (ACTION_CANCEL.equals(intent.getAction())) {
            taskManager.cancel(DownloadTaskManager.keyOf(args));
        } else {
            taskManager.start(args, new BroadcastNotify(args));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Clears pending handler messages so none runs after the service is gone; running download
        // threads are not stopped here.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void send(DownloadArgs args, DownloadService$CallbackType type, String errorMsg, int resultCode, int progress) {
        DownloadNotifyBean bean = new DownloadNotifyBean();
        bean.tag = args.tag;
        bean.args = args;
        bean.callbackType = type.value;
        bean.errorMsg = errorMsg;
        bean.resultCode = resultCode;
        bean.progress = progress;
        Intent intent = new Intent(CALLBACK_ACTION);
        // setPackage limits the broadcast to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_CALLBACK_BEAN, bean);
        sendBroadcast(intent);
    }

    /** Turns one thread's reports into broadcasts; progress goes out only when the percent moves. */
    private class BroadcastNotify implements DownloadNotify {
        private final DownloadArgs args;
        /**
         * -1 means no percent seen yet, so the first onProgress always sends, even at 0; cancel
         * and error send this last value, for example -1 when cancelled before any progress.
         */
        private int lastPercent = -1;

        BroadcastNotify(DownloadArgs args) {
            this.args = args;
        }

        @Override
        public void onStart(DownloadItem item) {
            send(args, DownloadService$CallbackType.SHOW_PROGRESS, null, 0, 0);
        }

        @Override
        public void onFinish(DownloadItem item) {
            // Removing the key before broadcasting means an observer that starts the same task
            // again on FINISH gets a new thread instead of being refused while this one is still
            // alive.
            taskManager.finished(args);
            send(args, DownloadService$CallbackType.FINISH, null, 0, 100);
        }

        @Override
        public void onCancel(DownloadItem item) {
            taskManager.finished(args);
            send(args, DownloadService$CallbackType.CANCELED, null, 0, lastPercent);
        }

        @Override
        public void onError(DownloadItem item, String errorMsg) {
            taskManager.finished(args);
            // resultCode 1 marks the error, while FINISH sends 0, which the observer reads as a
            // complete file.
            send(args, DownloadService$CallbackType.ERROR, errorMsg, 1, lastPercent);
        }

        @Override
        public void onProgress(DownloadItem item, int progress) {
            // Example: reports of 5, 5, 6 send two broadcasts, one for 5 and one for 6.
            if (progress != lastPercent) {
                lastPercent = progress;
                send(args, DownloadService$CallbackType.UPDATE_PROGRESS, null, 0, progress);
            }
        }
    }
}
