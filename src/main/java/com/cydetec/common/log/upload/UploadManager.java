/*
 * Public entry point for log uploads: after initWith, callers either queue existing files or zip
 * files into the push directory. Both paths end in an intent to UploadFileService, which hands the
 * work to InternalUploadManager. This class also owns the main-thread Handler through which
 * InternalUploadManager reports state codes, and it turns those codes into UploadUIHandler
 * callbacks. A periodic check sends a plain upload intent at most once every four hours in
 * non-debug builds.
 */
package com.cydetec.common.log.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cydetec.common.log.LogSdk;
import com.cydetec.common.log.Logg;
import com.cydetec.common.log.internal.util.LogFileUtil;
import com.cydetec.common.utils.io.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 上传前的一些逻辑,如文件属性归类打包,打包后上传位置,上传状态处理等
 */
public class UploadManager {
    static final String TAG = UploadManager.class.getSimpleName();
    /**
     * Set only by initWith; upload throws without it, while the zip and uploadLog paths use it
     * directly.
     */
    private Context mContext;
    /**之所以单例模式,是因为多个位置可能使用upload功能,避免重复操作*/
    private static volatile UploadManager sInstance;
    /**主要用来指定UI注册,默认最易用, public*/
    public Handler mHandler;
    /**上次检查返回上传未删除文件*/
    private long mLastCheckPushFileTime = System.nanoTime();
    /**隔多久检查一次上次未删除上传的文件:4 * 3600 * 1000 == 4h*/
    private static final long MIN_MS_CHECK_UPLOAD_FILE_TIME = 4 * 3600 * 1000;

    private UploadManager() {
    }

    /**
     * 代表整个系统使用上传的都是这一个实例,没有考虑context传入错误情况
     */
    public static UploadManager getInstance() {
        // Uses the same double-checked locking as InternalUploadManager; volatile makes the
        // instance visible to threads that skip the lock.
        if (sInstance == null) {
            synchronized (UploadManager.class) {
                if (sInstance == null) {
                    sInstance = new UploadManager();
                }
            }
        }
        return sInstance;
    }

    /**init with context.*/
    public void initWith(Context context) {
        mContext = context;
        // Must run before any upload, because it also loads InternalUploadManager's skip list and
        // upload API.
        InternalUploadManager.getInstance().initWith(context);
    }

    /**当前是否上传中*/
    public boolean isUploading() {
        // Delegates to the shared flag so UI code and the service agree on one state.
        return InternalUploadManager.getInstance().isUploading();
    }

    /**
     * upload single file
     */
    public void upload(String path, final boolean isCrash) {
        // The path is not checked here; a missing file reaches the service and is filtered out
        // there.
        upload(new File(path), isCrash);
    }

    /**
     * upload single file
     */
    public void upload(File file, final boolean isCrash) {
        List<File> list = new ArrayList<>();
        list.add(file);
        upload(list, isCrash);
    }

    /**
     * upload files ,we will handle it for you
     */
    public void upload(List<File> files, final boolean isCrash) {
        // Checked here because the intent needs a context; without initWith the caller gets an
        // IllegalStateException instead of a silent no-op.
        if (mContext == null) {
            throw new IllegalStateException("should be initWith(Context context) first");
        }
        Intent i = new Intent(mContext, UploadFileService.class);
        i.setAction(UploadFileService.COM_CYDETEC_CRASHANDLE_ACTION_UPLOAD_FILE);
        // Sent as File[] so the service takes its array branch and uploads exactly these files,
        // with no zipping.
        i.putExtra(UploadFileService.DATA_UPLOAD_FILE, files.toArray(new File[0]));
        i.putExtra("is_crash", isCrash);
        mContext.startService(i);
    }

    /**
     * zip and upload single file
     */
    public void zipAndUpload(String path, final boolean isCrash) {
        zipAndUpload(new File(path), isCrash);
    }

    /**
     * zip and upload single file
     */
    public void zipAndUpload(File file, final boolean isCrash) {
        // A missing or empty file is skipped entirely, so no upload intent is sent either.
        if (file != null && file.exists() && file.length() > 0) {
            zipFile(file, isCrash);
            // Sent without file extras, so the service uploads the files LogFileUtil.getPushFiles
            // lists rather than the original file.
            uploadLog(isCrash);
        }
    }

    /**
     * zip and upload multi file
     */
    public void zipAndUpload(List<File> files, final boolean isCrash) {
        // Collects the files that pass the filter; Observable.from on a list with no scheduler
        // emits synchronously, so the list is filled before onCompleted runs.
        final List uploadFiles = new ArrayList<File>();
        Observable.from(files)
            .filter(new Func1<File, Boolean>() {

                @Override
                public Boolean call(File file) {
                    return file != null && file.exists() && file.length() > 0;
                }
            })
            .subscribe(new Subscriber<File>() {
                @Override
                public void onCompleted() {
                    Logg.i(TAG, "start to upload file");
                    // All kept files go into one archive; an empty input still reaches this point
                    // with an empty array.
                    zipFiles((File[]) uploadFiles.toArray(new File[uploadFiles.size()]), isCrash);
                    uploadLog(isCrash);
                }

                @Override
                public void onError(Throwable e) {
                    Logg.e(TAG, e.getMessage());
                }

                @Override
                public void onNext(File file) {
                    uploadFiles.add(file);
                }
            });

    }

    /**
     *
     * Upload the log file .
     *
     * 上传日志
     *
     */
    public void uploadLog(final boolean isCrash) {
        Intent i = new Intent(mContext, UploadFileService.class);
        i.setAction(UploadFileService.COM_CYDETEC_CRASHANDLE_ACTION_UPLOAD_FILE);
        i.putExtra("is_crash", isCrash);
        // startService can throw SecurityException on some devices; it is caught and logged so
        // callers such as checkUnuploadFile never see it, and the brand check only chooses the log
        // message.
        try {
            mContext.startService(i);
        } catch (SecurityException e) { //使已知问题能够兼容存在
            if (android.os.Build.BRAND.toLowerCase().contains("oppo")) {
                Log.i(TAG, "know issues : OPPO can not start upload service");
            } else {
                Log.w(TAG, "UnKnow Security exception");
            }
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**判断是否距离上次检查足够长的时间*/
    public void checkUnuploadFile() {
        // nanoTime is monotonic, so changes to the wall clock do not shift the schedule.
        long now = System.nanoTime();

        // mLastCheckPushFileTime starts when the instance is built, so the first resend can happen
        // only four hours after construction.
        long interval = now - mLastCheckPushFileTime;
        // 4 * 3600 * 1000 = 14,400,000 ms; for example, an interval of 3 h converts to 10,800,000
        // ms and is skipped, while 5 h converts to 18,000,000 ms and passes.
        if (TimeUnit.NANOSECONDS.toMillis(interval) > MIN_MS_CHECK_UPLOAD_FILE_TIME) {
            // The timestamp moves even in debug builds, where no upload is sent, so the next check
            // waits another four hours either way.
            mLastCheckPushFileTime = now;
            if (!LogSdk.getDependency().isDebug()) {
                uploadLog(false);
            }
        }
    }

    /**
     * zip file
     */
    public void zipFile(File srcFile, final boolean isCrash) {
        // Without an SD root nothing is zipped and no error is reported; zipAndUpload still sends
        // its upload intent afterwards.
        if (LogFileUtil.getSdRoot() != null) {   //先判断是否有sd卡
            //上传日志压缩需要一个单独文件夹
            File pushDir = LogFileUtil.getPushDir(mContext);
            String zipName = LogFileUtil.getLogZipName(mContext, isCrash);
            File zip = new File(pushDir, zipName);

            try {
                ZipUtil.zipFiles(new File[]{srcFile}, zip);
                // After zipping, the archive is passed to LogFileUtil.split; an IOException from
                // either step is only logged.
                LogFileUtil.split(zip, mContext);
            } catch (IOException e) {
                Logg.e(TAG, "zip error", e);
            }
        }
    }

    /**
     * zip files
     */
    public void zipFiles(File[] srcFile, final boolean isCrash) {
        if (LogFileUtil.getSdRoot() != null) {   //先判断是否有sd卡
            //上传日志压缩需要一个单独文件夹
            File pushDir = LogFileUtil.getPushDir(mContext);
            String zipName = LogFileUtil.getLogZipName(mContext, isCrash);
            File zip = new File(pushDir, zipName);

            try {
                // Same steps as zipFile, but every source goes into one archive.
                ZipUtil.zipFiles(srcFile, zip);
                LogFileUtil.split(zip, mContext);
            } catch (IOException e) {
                Logg.e(TAG, "zip error", e);
            }
        }
    }

    /**只能在主线程注册*/
    @SuppressLint("HandlerLeak")
    public void registerUIHandler(final UploadUIHandler uiHandler) {
        // The Handler below uses the no-argument constructor, which binds to the calling thread's
        // Looper, so registering on the main thread makes the UI callbacks run there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("current thread is not mainthread");
        }
        // A null uiHandler leaves any earlier handler in place.
        if (uiHandler != null) {
            mHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    // arg1 of -1 means crash, as set by returnUploadState.
                    boolean isCrash = msg.arg1 == -1 ? true : false;
                    // The what values follow InternalUploadManager: 0 started, 2 one file
                    // uploaded, 1 batch finished, -1 failed; any other value is ignored.
                    switch (msg.what) {
                        case 2:
                            uiHandler.uploadSuccess(isCrash);
                            break;
                        case -1:
                            uiHandler.uploadFailed(isCrash);
                            break;
                        case 1:
                            uiHandler.uploadFinish(isCrash);
                            break;
                        case 0:
                            uiHandler.onUploading(isCrash);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    public void unregisterUIHandler() {
        // After this, returnUploadState finds no handler and drops state messages until a new
        // handler is registered.
        mHandler = null;
    }
}
