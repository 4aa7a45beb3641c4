/*
 * Sets up the process at start. It picks the context every module uses, points the API roots at
 * the configured base URL, and starts push and IM, the image loader and analytics. It then takes
 * one of two set-up paths, depending on whether the code runs as a plug-in inside a host or on its
 * own. The plug-in path uses the host's channel and share keys and registers broadcast receivers;
 * the standalone path uses the app's own keys, the Baidu map SDK and hot fixes. Restarting works
 * by relaunching and killing the process.
 */
package com.cydetec.sh.android.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.dev.framework.componet.FrameworkApplication;
import com.dev.framework.debug.DebugConfig;
import com.dev.framework.net.HttpProxy;
import com.norlaria.mj.llimageview.ImageLoader;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.config.ServiceConfig;
import com.framework.component.hotfix.HotFixManager;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.DynamicRegisterReceiverAction;
import com.framework.component.util.PluginCommon;
import com.framework.net.MyHttpProxy;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.cydetec.common.business.UserSharedPreferences;
import com.cydetec.common.business.CityInfo;
import com.cydetec.plugin.shhomelink.Entry;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.utils.ChannelUtils;
import com.module.push.util.LeanCloudConfig;
import com.module.push.util.PushConfig;

import me.sytebex.social_share.LJShareAPI;

public class AppApplication extends FrameworkApplication {
    public static final String PRIVATE_PREFS_NAME = "APP_PRIVATE";
    public static final String DEV_MODEL = "DEV_MODEL";
    public static boolean debugEnabled = false;


    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
    }

    public void initApp() {
        // When a host supplies a plug-in context, that context becomes appContext; otherwise the
        // application itself does, and BaseApplication is attached to whichever one was chosen.
        if (Entry.getPluginContext() != null) {
            appContext = Entry.getPluginContext();
        } else {
            appContext = this;
        }
        BaseApplication.attach(appContext);

        // Debug mode in DebugConfig is switched off on every start.
        DebugConfig.setDebugEnabled(false);
        // The older protocols build their URLs on these roots.
        APICommon.BASE_URL = ServiceConfig.getApiBaseUrl();
        ContantsValue.PUBLIC_URL = ServiceConfig.getApiBaseUrl();
        initPushAndStorage();

        ImageLoader.init(getContext());

        initGrowingIO();
        // PluginCommon decides the path: inside a host the plug-in services run, otherwise the
        // standalone SDK services.
        if (PluginCommon.isPluginAvailable()) {
            initPluginServices();
        } else {
            initSdkServices();
        }
    }

    /**
     * Static, so any component in the process can read the shared login result.
     */
    public static LoginResultInfo loginInfo;

    /** Whether the plug-in's home screen is open. */
    public static boolean isHomeAlive;

    @Override
    public HttpProxy getHttpProxy() {
        // Created once on first call and cached in the inherited httpProxy field; later calls
        // return the same instance.
        if (httpProxy == null) {
            httpProxy = MyHttpProxy.getInstance(getContext());
        }
        return httpProxy;
    }


    private void initGrowingIO() {
        GrowingIO.startWithConfiguration((Application) getContext().getApplicationContext(), new Configuration()
                .useID().trackAllFragments().setDisabled(true));
    }

    /**
     * 初始化插件化需要的服务
     */
    private void initPluginServices() {
        // The analytics channel comes from shared user preferences here, whereas initSdkServices
        // reads the app's own channel.
        AnalysisTool.getInstance().setChannel2(UserSharedPreferences.getInstance().getChannel());
        // Uses the share ids and keys meant for the plug-in build; initSdkServices passes a
        // different pair.
        LJShareAPI.getInstance().initWeixin(appContext, PluginCommon.wxShareAppId, PluginCommon.wxShareSecret);
        LJShareAPI.getInstance().initQQ(appContext, PluginCommon.qqShareAppId, PluginCommon.qqShareKey);
        DynamicRegisterReceiverAction.registerCustomReceiver(appContext);
        DynamicRegisterReceiverAction.registerForwardReceiver(appContext);
        DynamicRegisterReceiverAction.registerNotificationReceiver(appContext);
        // The host hands its city over as it saves it; until it has one, the default city stands.
        if (UserSharedPreferences.getInstance().getDefultCity() == null) {
            UserSharedPreferences.getInstance().setDefultCity(new CityInfo().getDefaultCityInfo());
        }
        // When the default city is not supported, the push channel subscriptions are dropped.
        if (!CitySwitchTool.isSupportedDefaultCity()) {
            PushConfig.getInstance().unsubscribeChannels();
        }
    }

    /**
     * 初始化ext模块需要的服务
     */
    private void initSdkServices() {
        AnalysisTool.getInstance().setChannel2(ChannelUtils.getChannel(getContext()));
        LJShareAPI.getInstance().initWeixin(appContext, PluginCommon.wxAppId, PluginCommon.wxAppSecret);
        LJShareAPI.getInstance().initQQ(appContext, PluginCommon.qqAppId, PluginCommon.qqAppKey);
        // The map SDK is set up only on the standalone path, with the application context.
        SDKInitializer.initialize(getContext().getApplicationContext());
        initHotFix();
    }

    private void initHotFix() {
        HotFixManager.getInstance().init(getContext());
    }

    /**
     * app初始化后，推送，IM，存储的初始化放在此处
     */
    private void initPushAndStorage() {
        //初始化网络代理类
        httpProxy = getHttpProxy();
        //初始化推送与IM
        LeanCloudConfig.getInstance().initPushAndIm();
        //向服务器注册本机信息
        PushConfig.getInstance().registerInstallation();
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed only when no plug-in host is present.
        if (!PluginCommon.isPluginAvailable()) {
            MultiDex.install(this);
        }
    }

    /**
     * 重启整个APP
     */
    public void restartApp() {
        // Needs a launcher activity, because getLaunchIntentForPackage returns null when the
        // package has none.
        Intent intent = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The launch is requested first and the process is killed right after, so the app starts
        // again in a new process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
