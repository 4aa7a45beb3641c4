/*
 * Writes the stack trace of a Java thread crash in one of two ways. It can log the trace through
 * the shared logger and flush at once, or write it to a separate temp file that is zipped with the
 * current log files. One lazily created instance serves all callers. The second path is a chain of
 * RxJava steps in which a file that cannot be created or opened yields null and is filtered out,
 * ending the chain in onError.
 */
package com.cydetec.crashhandle;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.cydetec.crashhandle.log.Logg;
import com.cydetec.common.log.upload.UploadManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;
import rx.functions.Func1;

class CrashLogCollector {
    static final String TAG = CrashLogCollector.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance hands a fully built instance to other
     * threads.
     */
    private volatile static CrashLogCollector sInstance;

    private CrashLogCollector() {
    }

    static CrashLogCollector getInstance() {
        if (sInstance == null) {
            synchronized (CrashLogCollector.class) {
                if (sInstance == null) {
                    sInstance = new CrashLogCollector();
                }
            }
        }
        return sInstance;
    }

    /**
     * 直接写入crashLog
     *
     * @param e
     * @param t
     */
    void writeCrashLog(@NonNull Throwable e, @NonNull Thread t) {
        // Logged at error level, then flushed at once because the process may stop right after the
        // crash handler returns.
        Logg.e(TAG, t.getName() + " Crash");
        Logg.e(TAG, Log.getStackTraceString(e));
        com.cydetec.common.log.Logg.flushLogFiles();
    }

    /**
     * 创建一个log文件并直接上传
     *
     * @param e
     * @param t
     */
    void writeCrashLogAndUpload(@NonNull final Throwable e, @NonNull Thread t) {

        // No scheduler is set, so the chain and its subscriber run on the calling thread; a thread
        // named main gives the file prefix main_thread_uncaught_exception.
        Observable.just(t).map(new Func1<Thread, String>() {
            @Override
            public String call(Thread thread) {
                return String.format("%s_thread_uncaught_exception", thread.getName());
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return !TextUtils.isEmpty(s);
            }
        }).map(new Func1<String, File>() {
            @Override
            public File call(String s) {
                // Yields null on I/O failure, and the next filter drops it.
                return createTempFile(s);
            }
        }).filter(new Func1<File, Boolean>() {
            @Override
            public Boolean call(File f) {
                return f != null && f.exists() && f.canWrite();
            }
        }).map(new Func1<File, WrapperData>() {
            @Override
            public WrapperData call(File f) {
                WrapperData wrapperData = new WrapperData();
                wrapperData.file = f;
                wrapperData.printStream = getPrintStream(f);
                return wrapperData;
            }
        }).filter(new Func1<WrapperData, Boolean>() {
            @Override
            public Boolean call(WrapperData wrapperData) {
                return wrapperData != null && wrapperData.printStream != null;
            }
        }).map(new Func1<WrapperData, File>() {
            @Override
            public File call(WrapperData wrapperData) {
                // Writes the full trace and closes the stream, so the file is complete before it
                // is zipped.
                wrapperData.printStream.println(Log.getStackTraceString(e));
                wrapperData.printStream.close();
                return wrapperData.file;
            }
        }).toSingle().subscribe(new SingleSubscriber<File>() {
            @Override
            public void onSuccess(File file) {
                com.cydetec.common.log.Logg.flushLogFiles();
                // Takes the current log files from the logger and keeps only those that exist and
                // are non-empty; the crash file is always appended last.
                List<File> logFileList = com.cydetec.common.log.Logg.getAndSwitchLogFiles();
                List<File> files = new LinkedList<>();
                if (logFileList != null) {
                    for (File f : logFileList) {
                        if (f != null && f.exists() && f.length() > 0) {
                            files.add(f);
                        }
                    }
                }
                files.add(file);//增加本次crash日志文件
                // While an upload is running the files are only zipped, without starting another
                // upload; otherwise they are zipped and uploaded now.
                if (!UploadManager.getInstance().isUploading()) {
                    UploadManager.getInstance().zipAndUpload(files, true);
                } else {
                    UploadManager.getInstance().zipFiles(files.toArray(new File[files.size()]), true);
                }

            }

            @Override
            public void onError(Throwable error) {
                Logg.e(TAG, Log.getStackTraceString(error));
            }
        });
    }

    /**
     * Creates the file in the default temp directory with a .txt suffix and returns null on
     * IOException instead of throwing.
     */
    static File createTempFile(String prefix) {
        File f = null;
        try {
            f = File.createTempFile(prefix, ".txt");
        } catch (IOException ignored) {
        }
        return f;
    }

    /**
     * Opens the file for overwriting with auto-flush on, and returns null if it cannot be opened.
     */
    static PrintStream getPrintStream(File f) {
        PrintStream ps = null;
        try {
            ps = new PrintStream(new FileOutputStream(f, false), true);
        } catch (FileNotFoundException ignored) {
        }
        return ps;
    }

    /**
     * Carries a file and its open stream between chain steps, so the last step can write to the
     * stream and still pass the file on.
     */
    static class WrapperData {
        File file;
        PrintStream printStream;
    }


}
