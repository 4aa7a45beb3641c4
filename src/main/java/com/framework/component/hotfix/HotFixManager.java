/*
 * Manages hot patches with a single instance registered on the default EventBus. init must run
 * first: it keeps the context, builds a PatchManager for the app version name and loads the
 * patches already installed. A FetchPatchEvent starts a check: getHotFixPatcher sends the app
 * version code and the stored patch version to the checkPatch endpoint. When the response has
 * errno 0, loadPatch starts DownLoadPatcherService with the patch URL and version. The service's
 * PatchUpdateEvent with status 1 then leads onEvent to add the downloaded file and store its code.
 * The stored code lives in a SharedPreferences file, and the next check sends it back.
 */
package com.framework.component.hotfix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alipay.euler.andfix.patch.PatchManager;
import com.framework.component.service.DownLoadPatcherService;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.utils.SystemUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 补丁管理类：初始化、加载
 */
public class HotFixManager {

    PatchManager patchManager;
    Context mContext;

    /**
     * volatile keeps the double-checked locking in getInstance correct, so other threads never see
     * a partly built instance.
     */
    private static volatile HotFixManager instance;

    static final String TAG_PATCHER_CODE = "TAG_PATCHER_CODE";
    /**
     * Name of the SharedPreferences file that holds the stored patch version under the key
     * "version".
     */
    static final String TAG_PATCHER_NAME = "TAG_PATCHER_NAME";

    /**
     * 构造函数
     */
    private HotFixManager() {
        // Registering in the constructor makes the single instance receive PatchUpdateEvent and
        // FetchPatchEvent from the default bus as soon as getInstance first creates it.
        EventBus.getDefault().register(this);
    }

    /**
     * 双重锁单例模式
     * 提供外部调用
     *
     * @return
     */
    public static HotFixManager getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check stops
        // two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (HotFixManager.class) {
                if (instance == null) {
                    instance = new HotFixManager();
                }
            }
        }
        return instance;
    }

    /**
     * 补丁初始化
     *
     * @param aContext
     */
    public void init(Context aContext) {
        // mContext and patchManager stay null until this runs. getPatcherCode, setPatcherCode and
        // addPatch all dereference them, so events handled before init fail.
        mContext = aContext;
        patchManager = new PatchManager(aContext);
        String versionName = SystemUtils.getAppVersionName(aContext);
        // PatchManager is keyed by the version name string, while the server request below sends
        // the numeric version code.
        patchManager.init(versionName);

        //加载数据
        patchManager.loadPatch();
    }

    /**
     * 加载补丁包
     *
     * @param context               上下文
     * @param aDownLoadPatcherURL   补丁包下载URL
     * @param aDownLoadPatcherCode  补丁版本
     */
    public void loadPatch(Context context, String aDownLoadPatcherURL, int aDownLoadPatcherCode) {

        //ready to download
        Intent tmpIntent = new Intent(context, DownLoadPatcherService.class);
        //补丁版本
        tmpIntent.putExtra("version", aDownLoadPatcherCode);
        //补丁URL
        tmpIntent.putExtra("downLoadUrl", aDownLoadPatcherURL);
        // The service gets the extras "version" and "downLoadUrl". Its outcome comes back as a
        // PatchUpdateEvent to onEvent.
        context.startService(tmpIntent);
    }

    /**
     * 接受补丁下载信息
     */
    @Subscribe
    public void onEvent(PatchUpdateEvent event) {

        //下载成功（状态为1）
        boolean downLoadSuccess = event.getStatus() == 1;

        // Only status 1 is handled; any other status is dropped without action.
        if (downLoadSuccess) {
            try {
                // getFileName is used as a file path on disk, despite the variable name.
                String patchVersion = event.getFileName();
                File tmpFile = new File(patchVersion);
                // The patch is added and its code saved only when the file exists. If the file is
                // missing, the stored version stays as it was, so the next check sends the old
                // version again.
                if (tmpFile.exists()) {
                    //add patcher
                    patchManager.addPatch(patchVersion);

                    //存储补丁版本信息
                    setPatcherCode(event.getCode());
                }
            } catch (Exception ex) {
                // Any exception from addPatch or from saving is printed and swallowed. If addPatch
                // throws, the version is not saved.
                ex.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEvent(FetchPatchEvent event) {
        // Uses the context from init, so before init this passes null.
        getHotFixPatcher(mContext);
    }

    /**
     * 获取本地补丁版本（默认是10）
     *
     */

    private int getPatcherCode() {
        // Returns 10 when no version has been saved yet, and that value is sent as patchVersion on
        // the first check.
        SharedPreferences pref = mContext.getSharedPreferences(TAG_PATCHER_NAME, Context.MODE_MULTI_PROCESS);
        return pref.getInt("version", 10);
    }

    /**
     * 设置补丁版本号
     *
     * @param aPatcherCode 补丁版本号
     */
    private void setPatcherCode(int aPatcherCode) {
        SharedPreferences pref = mContext.getSharedPreferences(TAG_PATCHER_NAME, Context.MODE_MULTI_PROCESS);
        // commit writes to disk synchronously on the calling thread, here the one EventBus uses to
        // deliver the event.
        pref.edit().putInt("version", aPatcherCode).commit();
    }

    /**
     * 获取补丁信息
     */
    public void getHotFixPatcher(final Context context) {
        GetPatcherRequest param = new GetPatcherRequest();
        param.appVersion = SystemUtils.getAppVersionCode(context);
        param.patchVersion = getPatcherCode();

        NetWorkManager.get("api/v4/online/support/checkPatch", param, HotFixResponse.class, new APICallback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    HotFixResponse hotFixResponse = (HotFixResponse) o;
                    // Only errno 0 starts a download. A missing hotfix object throws a
                    // NullPointerException, which the catch below swallows.
                    if (hotFixResponse.getErrno() == 0) {
                        loadPatch(context, hotFixResponse.getHotfix().getFixPath(), hotFixResponse.getHotfix().getPatchVersion());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Network failures are ignored, with no retry or callback.
            @Override
            public void onFailed(int errorCode) {

            }
        });
    }
}
