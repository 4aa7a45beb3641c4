/*
 * Runs the actual log upload: a singleton that, once initWith has supplied a context, takes a list
 * of files and drops null, uncanonicalizable, missing, empty or previously undeletable ones. It
 * hands each remaining file to UploadAPI with a device-specific relative path and deletes it after
 * success. One AtomicBoolean lets only one batch run at a time, and a second call while it is set
 * does nothing. Progress reaches the UI as Handler messages with codes 0 (started), 2 (one file
 * done), 1 (all done) and -1 (failed), and every finish also sends the service its stop action.
 * Paths whose delete failed are kept in a list saved as JSON in shared preferences, so later runs
 * skip them.
 */
package com.cydetec.common.log.upload;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.cydetec.common.log.Logg;
import com.cydetec.common.log.model.ResponseWrapper;
import com.cydetec.common.log.service.UploadAPI;
import com.cydetec.common.log.service.WebServiceException;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.io.FileUtil;
import com.cydetec.httpservice.errors.HttpException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 实际处理日志上传的类,做一些如rxjava异步处理等
 */
class InternalUploadManager implements UploadState {
    /**
     * Also used as the shared preferences file name through SHARE_PREFERENCE_NAME.
     */
    static final String TAG = InternalUploadManager.class.getSimpleName();
    /**可以删除了,却无法删除的文件记录列表*/
    List<String> mShouldBeDeleteFileList;
    /**抽象的上传API*/
    UploadAPI mUploadAPI;
    /**
     * Set by initWith and read by every network check, intent, device id lookup and preference
     * access, so initWith must run before any upload.
     */
    private Context mContext;
    /**这个保证了,多个位置获取的都是InternalUploadManager一个实例,异步也不会创建第二个*/
    private static volatile InternalUploadManager sInstance;
    /**用于安卓原生SharePreference操作的文件id*/
    private static final String SHARE_PREFERENCE_NAME = TAG;
    /**用于安卓原生SharePreference保存使用的参数id*/
    private static final String SHOULD_DELETE_FILE = SHARE_PREFERENCE_NAME + "_should_be_delete";
    /**最少需要的保存"可以删除无法删除文件记录"的间隔时长*/
    private static final long MIN_MS_SAVE_SHOULD_DELETE_FILE_TIME = 5 * 1000;
    /**上一次保存"可以删除无法删除文件记录"的系统时长*/
    private long mLastSaveShouldDeleteFileTime = 0;
    /**当前的上传状态*/
    private AtomicBoolean mUploadState = new AtomicBoolean(false);


    /**单例模式,私有构造函数*/
    private InternalUploadManager() {

    }

    /**通过UploadManager.java调用初始化*/
    void initWith(Context context) {
        // The context is stored first because readShouldDeleteFile below opens shared preferences
        // through it.
        mContext = context;
        mUploadAPI = UploadAPI.createdService();
        // The persisted list is loaded only here; after this the in-memory list is the one the
        // pipeline reads and changes, and it is written back only through saveShouldDeleteFile.
        mShouldBeDeleteFileList = readShouldDeleteFile();
    }

    /**单例模式*/
    public static InternalUploadManager getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // instance exists, and the second check inside the lock stops two threads that both saw
        // null from each building an instance.
        if (sInstance == null) {
            synchronized (InternalUploadManager.class) {
                if (sInstance == null) {
                    sInstance = new InternalUploadManager();
                }
            }
        }
        return sInstance;
    }

    /**UploadFileService.java upload files manager.*/
    void uploadFile(String filePath, final boolean isCrash) {
        // Null or empty paths are ignored without any callback, unlike an empty list, which
        // reports -1.
        if (!TextUtils.isEmpty(filePath)) {
            uploadFile(new File(filePath), isCrash);
        }
    }

    /**UploadFileService.java upload file manager.*/
    void uploadFile(File file, final boolean isCrash) {
        // Wraps the single file so it goes through the same filtering and locking as a batch; a
        // null file becomes a one-element list and is dropped by the first filter.
        List<File> list = new ArrayList<>();
        list.add(file);
        uploadFiles(list, isCrash);
    }

    /**上传多个文件,同一时间只允许一次上传*/
    void uploadFiles(List<File> list, final boolean isCrash) {
        // A null or empty list goes to the else branch, which reports failure (-1) through
        // uploadFinish and so also stops the service.
        if (list != null && list.size() != 0) {
            // The network is checked before the lock is taken, so a failed check reports -1 and
            // stops the service without changing mUploadState.
            if (!isSupportUploadForNetwork()) {
                uploadFinish(-1, isCrash);
            } else if (mUploadState.compareAndSet(false, true)) {
                // Code 0 tells the registered UI handler that uploading has started.
                returnUploadState(0, isCrash);
                Logg.d(TAG, "isCrash = " + isCrash + ",file count = " + list.size());
                Observable.from(list)
                        .filter(new Func1<File, Boolean>() {
                            @Override
                            public Boolean call(File file) {
                                return file != null;
                            }
                        })
                        .flatMap(new Func1<File, Observable<File>>() {
                            @Override
                            public Observable<File> call(File file) {
                                // A file whose canonical path cannot be resolved becomes an empty
                                // Observable, so it drops out of the stream instead of ending it
                                // with an error.
                                File canonicalFile = getFileCanonicalFile(file);
                                return canonicalFile == null ? Observable.<File>empty() : Observable.just(canonicalFile);
                            }
                        })
                        //过滤掉无效文件和已知无法删除掉的文件,只留下可能删除成功的
                        .filter(new Func1<File, Boolean>() {
                            @Override
                            public Boolean call(File file) {
                                // Missing files and zero-length files are skipped; for example, a
                                // file of length 0 never reaches UploadAPI.
                                boolean isExists = file != null && file.exists() && file.length() > 0;
                                if (!isExists) {
                                    return false;
                                }
                                //需要删除列表没文件,或者文件不在列表中
                                if (mShouldBeDeleteFileList.size() != 0 && mShouldBeDeleteFileList.contains(file.getPath())) {
                                    return false;
                                }
                                //过滤掉无法获取udid情况,因为udid是url必备
                                return getPostUrl() != null;
                            }
                        })
                        .flatMap(new Func1<File, Observable<ResponseWrapper>>() {
                            @Override
                            public Observable<ResponseWrapper> call(File file) {
                                // getPostUrl is evaluated again here; each emitted ResponseWrapper
                                // must carry the uploaded File, because onNext deletes through
                                // responseWrapper.getFile().
                                return mUploadAPI.uploadFile(getPostUrl(), file);
                            }
                        })
                        .subscribe(new Subscriber<ResponseWrapper>() {
                            @Override
                            public void onCompleted() {
                                // Runs after every remaining file has produced its response,
                                // clearing the flag and reporting code 1; if all files were
                                // filtered out it runs at once, so an empty batch still reports 1.
                                uploadFinish(1, isCrash);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any error ends the whole stream, so later files in the batch are
                                // not uploaded in this run; the flag is still cleared so a new
                                // batch can start.
                                uploadFinish(-1, isCrash);
                                if (e instanceof WebServiceException) {
                                    Logg.d(TAG, e.getMessage());
                                } else if (e instanceof HttpException) {
                                    Logg.d(TAG, ((HttpException)e).message());
                                } else {
                                    //unknow error
                                    Logg.d(TAG, e.toString());
                                }
                            }

                            @Override
                            public void onNext(ResponseWrapper responseWrapper) {
                                // Called once for each file the API reports as uploaded.
                                String path = responseWrapper.getFile().getPath();
                                Logg.d(TAG, "uploadState onSuccess:" + responseWrapper.getFile().getName());
                                // Code 2 is sent per file, so three successful files produce three
                                // success messages before the single finish message.
                                returnUploadState(2, isCrash);
                                // Paths containing this marker are uploaded but never deleted or
                                // recorded.
                                if (!path.contains("crash_push_debug")) {
                                    boolean isForceDeleteSuccess = true;
                                    try {
                                        // A delete failure becomes a flag rather than an
                                        // exception, so one file that cannot be deleted does not
                                        // end the stream.
                                        FileUtil.forceDelete(responseWrapper.getFile());
                                    } catch (IOException e) {
                                        isForceDeleteSuccess = false;
                                    }

                                    // The failed path is kept so the filter above skips it on
                                    // later runs.
                                    if (!isForceDeleteSuccess) {
                                        //删除失败,记录下来
                                        mShouldBeDeleteFileList.add(path);
                                        saveShouldDeleteFile();
                                    } else if (mShouldBeDeleteFileList.contains(path)) {
                                        //之前删除失败,现在删除成功,删除失败列表的记录
                                        mShouldBeDeleteFileList.remove(path);
                                        // Saving is throttled, so the stored copy may keep its
                                        // previous entries until a later save succeeds.
                                        saveShouldDeleteFile();
                                    }
                                }
                            }
                        });
            }
        } else {
            Logg.d(TAG, "file num is empty!");
            uploadFinish(-1, isCrash);
        }
    }

    /**获取文件的规范路径文件,失败返回null*/
    final File getFileCanonicalFile(File file) {
        // The canonical form resolves relative parts and links, so two spellings of the same file
        // match the same entry in the skip list.
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            // The failure is logged at warn level and mapped to null, which the caller drops.
            Logg.w(TAG, Log.getStackTraceString(e));
        }
        return null;
    }

    /**判断网络情况,保证无网络不发送上传请求*/
    private boolean isSupportUploadForNetwork() {
        boolean isSupport = false;
        // Without a context, meaning initWith was not called, uploading is reported as
        // unsupported.
        if (mContext == null) {
            return isSupport;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means offline, so nothing is sent.
        if (cm == null || cm.getActiveNetworkInfo() == null) {
            return isSupport;
        }
        int nType = cm.getActiveNetworkInfo().getType();

        // Only Wi-Fi and mobile types are accepted; any other type, such as Ethernet, keeps
        // isSupport false.
        if (ConnectivityManager.TYPE_WIFI == nType) { // wifi总是支持的
            isSupport = true;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {//mobile则需要判断是否3G及以上
            int mobile = cm.getActiveNetworkInfo().getSubtype();
            // Mobile is accepted only for the 3G-class subtypes listed and LTE; for example,
            // NETWORK_TYPE_EDGE falls to default and returns false, so the batch ends with -1.
            switch (mobile) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                default:
                    return false;
            }
        }
        return isSupport;
    }

    /**当前是否上传中*/
    boolean isUploading() {
        // Reads the same flag that uploadFiles sets and uploadFinish clears; UploadManager and
        // UploadFileService both check it.
        return mUploadState.get();
    }

    /**通知  UploadFileService.java 停止服务*/
    private void noticeStopUploadService() {
        // Sent as a start command carrying the stop action; UploadFileService handles it in
        // onHandleIntent by calling stopSelf.
        Intent serviceIntent = new Intent(mContext, UploadFileService.class).setAction(UploadFileService
                .COM_CYDETEC_CRASHANDLE_ACTION_STOP_SERVICE);
        mContext.startService(serviceIntent);
    }

    /**只有目前udid存在才返回正常url*/
    final String getPostUrl() {
        // Looked up on every call, so the URL follows the current device id.
        final String udid = DeviceUtil.getDeviceID(mContext);
        Logg.d(TAG, "udid = " + udid);
        // Relative, so it is posted under LogDependency.getUploadUrl(), the address the app sets.
        return TextUtils.isEmpty(udid) ? null : "filelog/" + udid;
    }

    /**上传手段结束,无论成功与否*/
    final void uploadFinish(int what, final boolean isCrash) {
        // The flag is cleared before the message is sent, so a UI that calls isUploading when it
        // receives the finish or failure message already sees false.
        mUploadState.set(false);
        returnUploadState(what, isCrash);
        // Every finish, whether success or failure, also asks the service to stop.
        noticeStopUploadService();
    }

    /**反馈上传状态*/
    final void returnUploadState(int what, final boolean isCrash) {
        // The handler is read from UploadManager's public field each time; if no UI handler is
        // registered, or it was unregistered, the state is dropped.
        android.os.Handler handler = UploadManager.getInstance().mHandler;
        if (handler != null) {
            android.os.Message msg = handler.obtainMessage(what);
            // arg1 carries the crash flag as -1 for crash and 1 otherwise; UploadManager's handler
            // turns -1 back into true.
            msg.arg1 = isCrash ? -1 : 1;
            handler.sendMessage(msg);
        }
    }

    /**保存"可以删除无法删除文件记录"*/
    final void saveShouldDeleteFile() {
        //如果防重复时间允许才保存
        if (mShouldBeDeleteFileList != null &&
                System.currentTimeMillis() - mLastSaveShouldDeleteFileTime > MIN_MS_SAVE_SHOULD_DELETE_FILE_TIME) {
            // Saves at most once per 5000 ms: a save at t=0 writes, one at t=3000 is skipped, and
            // one at t=6000 writes again. The timestamp is updated before the write.
            mLastSaveShouldDeleteFileTime = System.currentTimeMillis();
            Gson gson = new Gson();
            // apply writes in the background; the list is stored as a JSON array of path strings
            // under SHOULD_DELETE_FILE.
            mContext.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString(SHOULD_DELETE_FILE, gson.toJson(mShouldBeDeleteFileList))
                    .apply();
        }
    }

    /**读取"可以删除无法删除文件记录",解析成LinkedList并返回*/
    private List<String> readShouldDeleteFile() {
        // A missing key yields the empty default, which is treated as an empty list.
        String json = mContext.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).getString(SHOULD_DELETE_FILE, "");
        if (TextUtils.isEmpty(json)) {
            return new LinkedList<>();
        } else {
            List<String> list = null;
            try {
                Gson gson = new Gson();
                // The TypeToken asks Gson for a LinkedList, a mutable list, because the upload
                // pipeline later adds and removes entries.
                Type type = new TypeToken<LinkedList<String>>() {
                }.getType();
                list = gson.fromJson(json, type);
            } catch (JsonParseException e) {
                // Corrupt stored JSON is replaced by an empty list instead of failing
                // initialization.
                list = new LinkedList<>();
                e.printStackTrace();
            }
            return list;
        }
    }
}
