/*
 * Singleton that zips and uploads the log files. If UploadManager reports an upload in progress,
 * the attempt is re-posted every 5 seconds. Otherwise it flushes pending log output and lists the
 * files through Logg. It then drops missing or empty files on a computation thread and passes the
 * rest to UploadManager in one batch.
 */
package com.cydetec.common.log;

import android.os.Handler;

import com.cydetec.common.log.upload.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class LogUploadManager {
    private volatile static LogUploadManager sInstance = null;
    /**
     * new Handler() binds to the Looper of the thread that first loads this class, and the retries
     * run on that thread.
     */
    private static Handler sHandler = new Handler();

    public static LogUploadManager getInstance() {
        if (sInstance == null) {
            synchronized (LogUploadManager.class) {
                // The volatile field plus this second check means the instance is built once and
                // other threads see it fully built.
                if (sInstance == null) {
                    sInstance = new LogUploadManager();
                }
            }
        }

        return sInstance;
    }

    void zipAndUploadLog() {
        if(UploadManager.getInstance().isUploading()) {
            sHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zipAndUploadLog();
                }
            }, 5000);
        } else {
            Logg.flushLogFiles();//保证所有的都写入了文件
            List<File> logFiles = Logg.getAndSwitchLogFiles();
            if (logFiles != null) {
                final List<File> zipList = new ArrayList<>();
                //在计算线程中过滤文件
                Observable.from(logFiles).filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        return file != null && file.exists() && file.length() > 0;
                    }
                }).subscribeOn(Schedulers.computation()).subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        // Runs on the computation thread after every file has been filtered; an
                        // empty list is still passed on.
                        UploadManager.getInstance().zipAndUpload(zipList, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(File file) {
                        zipList.add(file);
                    }
                });
            }
        }
    }
}
