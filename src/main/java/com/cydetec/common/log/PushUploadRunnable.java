/*
 * Runnable that starts one LogUploadManager zip-and-upload attempt each time it runs.
 */
package com.cydetec.common.log;

final class PushUploadRunnable implements Runnable {
    @Override
    public void run() {
        LogUploadManager.getInstance().zipAndUploadLog();
    }
}
