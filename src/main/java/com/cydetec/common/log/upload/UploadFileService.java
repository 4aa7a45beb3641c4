/*
 * Android IntentService that receives upload and stop commands as intents and runs them one at a
 * time on its worker thread. An upload intent becomes a call on InternalUploadManager, with the
 * file list taken from its extras or, when none are given, from LogFileUtil.getPushFiles. The stop
 * intent, which InternalUploadManager sends when a batch ends, calls stopSelf.
 */
package com.cydetec.common.log.upload;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.cydetec.common.log.Logg;
import com.cydetec.common.log.internal.util.LogFileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Manager upload file .
 */
public class UploadFileService extends IntentService implements UploadState {
    private static final String TAG = UploadFileService.class.getSimpleName();
    /** Action to begin uploading files */
    public static final String COM_CYDETEC_CRASHANDLE_ACTION_UPLOAD_FILE =
        "com_cydetec_crashandle_action_upload_file";
    /** Action to stop the service */
    public static final String COM_CYDETEC_CRASHANDLE_ACTION_STOP_SERVICE =
        "com_cydetec_crashandle_action_stop_service";
    /**
     * Extra key for a File or File[] payload; UploadManager.upload writes a File[] under it.
     */
    public static final String DATA_UPLOAD_FILE = "upload_file_manager_data_upload_file";

    public UploadFileService() {
        super(TAG);
    }

    @Override
    public IBinder onBind(Intent intent) {
        //不使用bindService方式启动服务,只使用startService方式
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with no recognised action are ignored.
        if (intent != null) {
            String action = intent.getAction();
            if (COM_CYDETEC_CRASHANDLE_ACTION_UPLOAD_FILE.equals(action)) {
                upLoadFile(intent);
            } else if (COM_CYDETEC_CRASHANDLE_ACTION_STOP_SERVICE.equals(action)) {
                stopService();
            }
        }
    }

    /**
     * Upload logs .
     * 上传Log日志
     */
    private void upLoadFile(Intent intent) {
        // A second upload request while one is running is dropped, not queued; the running batch
        // sends the stop intent when it ends.
        if (UploadManager.getInstance().isUploading()) {
            Logg.d(TAG, "is uploading, auto stop service");
            return;
        }
        // This key must match the one UploadManager writes.
        boolean isCrash = intent.getBooleanExtra("is_crash", false);

        Serializable data = intent.getSerializableExtra(DATA_UPLOAD_FILE);
        // The branch is chosen by payload type: an array from UploadManager.upload, a single File,
        // or nothing, as uploadLog sends, which falls back to the files LogFileUtil.getPushFiles
        // lists.
        if (data != null && data instanceof File[]) {
            InternalUploadManager.getInstance().uploadFiles(Arrays.asList((File[])data), isCrash);
        } else if (data instanceof File) {
            InternalUploadManager.getInstance().uploadFile((File)data, isCrash);
        } else {
            InternalUploadManager.getInstance().uploadFiles(LogFileUtil.getPushFiles(this), isCrash);
        }
    }

    private void stopService() {
        stopSelf();
    }
}
