/*
 * Runs each queued message on its looper's thread: it passes the carried Intent to the owning
 * UploadService and then calls stopSelf with the start id. It holds the service only weakly, so
 * once the service is collected the message is dropped.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

final class UploadService$ServiceHandler extends Handler {

    private WeakReference<UploadService> serviceRef;

    public UploadService$ServiceHandler(UploadService instance, Looper looper) {
        super(looper);
        serviceRef = new WeakReference<UploadService>(instance);
    }

    @Override
    public void handleMessage(Message msg) {
        UploadService service = serviceRef.get();
        if (service != null) {
            service.handleIntent((Intent) msg.obj);
            // stopSelf(int) stops the service only when this id is the latest start id, so newer
            // requests keep it running.
            service.stopSelf(msg.arg1);
        }
    }
}
