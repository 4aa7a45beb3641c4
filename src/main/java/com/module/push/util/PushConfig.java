/*
 * Singleton that manages this device's LeanCloud push installation and channel subscriptions.
 * registerInstallation saves the installation in the background. It then records the device on the
 * server when a user is logged in, or deletes it otherwise, and caches the installation id
 * locally. When push is enabled, subscribeChannels drops three fixed channels, then subscribes to
 * the user channel and the current city's channel. The outcome of the follow-up installation save
 * sets the flag that isSubscribed reports. recordOpenId reports an "open" event with the given id
 * and only logs the result.
 */
package com.module.push.util;

import android.content.Context;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.homepage.HomePageConfig;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.PluginCommon;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.Utils;

public class PushConfig {

    private final String logTag = "TAG_PUSH_ANALYSIS";

    private Context context;
    private boolean subscribed = false;
    /**
     * The constructor replaces the two Xiaomi values below with the plugin's values in plugin
     * mode, so they hold plugin values only after getInstance has run once.
     */
    public static final String pushVendorId = "YOUR_PUSH_VENDOR_ID";
    public static String xiaomiAppId = "YOUR_XIAOMI_APP_ID";
    public static String xiaomiAppKey = "YOUR_XIAOMI_APP_KEY";
    private static volatile PushConfig instance;

    private PushConfig() {
        // The AppApplication instance itself serves as the context for every push call.
        context = AppApplication.getInstance();
        if (PluginCommon.isPluginAvailable()) {
            xiaomiAppId = PluginCommon.miPushAppId;
            xiaomiAppKey = PluginCommon.miPushAppKey;
        }
    }

    public static PushConfig getInstance() {
        if (instance == null) {
            synchronized (PushConfig.class) {
                if (instance == null) {
                    instance = new PushConfig();
                }
            }
        }

        return instance;
    }

    public void registerInstallation() {
        //保存安装的信息
        AVOSCloud.setDebugLogEnabled(true);
        // Notifications with no explicit target open HomeActivity.
        PushService.setDefaultPushCallback(this.context, HomeActivity.class);
        AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    // 成功
                    String installationId = AVInstallation.getCurrentInstallation().getInstallationId();
                    // A non-null login result means a user is logged in.
                    if (Utils.getLoginResultInfo() != null) {// 登录状态
                        NetLoadMethod.recordDeviceInfo(installationId, ConstantValue.FLAG_ENABLED);
                    } else {// 非登录状态
                        NetLoadMethod.deleteDeviceInfo(installationId, false);
                    }
                    // The id is cached under "installationId" whether the server call was record
                    // or delete.
                    SharedPreferenceUtils.putShareHistoryString("installationId", installationId);
                } else {
                    // 保存失败，输出错误信息
                    LogUtil.logThrowable(e, "");
                }
            }
        });
    }

    public void subscribeChannels() {
        // When push is disabled nothing is unsubscribed or saved, and subscribed keeps its
        // previous value.
        if (HomePageConfig.getInstance().isPushEnabled()) {
            // The fixed channels are dropped first, so the subscriptions below start from a known
            // set.
            PushService.unsubscribe(this.context, "sh");
            PushService.unsubscribe(this.context, "su");
            PushService.unsubscribe(this.context, "user");

            //订阅通知频道
            PushService.subscribe(this.context, PushChannel.USER, HomeActivity.class);
            // The city channel name is the current city code, so it follows whatever city is
            // selected at call time.
            PushService.subscribe(this.context, CitySwitchTool.getCityCode(), HomeActivity.class);

            AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    // subscribed is set asynchronously and only a successful save makes it true,
                    // so isSubscribed can still return false right after subscribeChannels
                    // returns.
                    subscribed = (e == null ? true : false);
                }
            });
        }
    }

    public void unsubscribeChannels() {
        // This removes subscriptions without saving the installation and leaves the subscribed
        // flag as it was.
        PushService.unsubscribe(this.context, "sh");
        PushService.unsubscribe(this.context, "su");
        PushService.unsubscribe(this.context, "user");
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void recordOpenId(String openId) {
        // Null or empty ids are skipped without any request.
        if (!TextUtils.isEmpty(openId)) {
            LJApi.getInstance().submitFeedback("open", openId, new IHttpResult() {
                @Override
                public void onSuccess(Object o) {
                    // The success result is cast to MyBaseResponseBean; only its status is logged.
                    MyBaseResponseBean bean = (MyBaseResponseBean) o;
                    logOpenRecordStatus(bean);
                }

                @Override
                public void onFailed(HttpCode httpCode) {
                    LogUtil.logPlain("record open id failed: " + httpCode.getErrMessage());
                }

                public void logOpenRecordStatus(MyBaseResponseBean bean) {
                    LogUtil.logObject((Object) ("record open id success: " + bean.getStatus()));
                }
            });
        }
    }

}
