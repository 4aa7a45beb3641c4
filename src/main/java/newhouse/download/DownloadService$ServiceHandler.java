/*
 * Handler that lets DownloadService end its process once downloads are done: a check-exit message
 * polls the service's task manager and calls System.exit when it is idle. It holds the service
 * only weakly, so a message that arrives after the service is gone is ignored and the polling
 * stops.
 */
package newhouse.download;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class DownloadService$ServiceHandler extends Handler {
    private static final int MSG_CHECK_EXIT = 1;
    private static final int MSG_RESERVED = 2;
    final WeakReference<DownloadService> serviceRef;

    public DownloadService$ServiceHandler(DownloadService downloadService) {
        this.serviceRef = new WeakReference<>(downloadService);
    }

    @Override
    public void handleMessage(Message msg) {
        DownloadService downloadService = this.serviceRef.get();
        if (downloadService != null) {
            switch (msg.what) {
                case MSG_CHECK_EXIT:
                    // exit the process once the service reports it is idle, otherwise check again in 10 s
                    if (downloadService.taskManager == null || !downloadService.taskManager.isIdle()) {
                        // A null task manager counts as not idle, so the check keeps repeating
                        // rather than exiting.
                        sendEmptyMessageDelayed(1, 10000L);
                        return;
                    } else {
                        System.exit(0);
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
