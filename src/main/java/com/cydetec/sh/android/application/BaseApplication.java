/*
 * Sets up the process at startup (crash reporting, analytics, image loading, the map SDK, the
 * AVOSCloud messaging client with push registration, and HotFixManager) and keeps static handles
 * that the rest of the app reads: the application instance, main thread, handler, inflater, image
 * loader and options, and the logged-in user. Static helpers fetch remote data through
 * NetWorkManager or protocol objects, then write the results to shared preferences or
 * ContantsValue. Some of them fall back to per-city asset files when the request fails. The
 * statics stay null until onCreate runs or attach is called, and attach fills only the context,
 * thread and inflater handles. The chosen developer mode is kept in the APP_PRIVATE preferences,
 * and changing it restarts the process.
 */
package com.cydetec.sh.android.application;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.SaveCallback;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.baidu.mapapi.SDKInitializer;
import com.crashlytics.android.Crashlytics;
import com.framework.component.AnalysisTool;
import com.framework.component.config.ServiceConfig;
import com.framework.component.config.bean.GetCityConfigBean;
import com.framework.component.config.bean.GetCityConfigRequestBean;
import com.framework.component.hotfix.HotFixManager;
import com.framework.component.interfaces.IGetResultCallBack;
import com.framework.component.module.house.school.bean.SchoolDistrictSolrCodeResultData;
import com.framework.component.util.CitySwitchTool;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.AVIMHouseCardMessage;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.Common;
import com.cydetec.sh.android.bean.HomeMarketInfo;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SplashResult;
import com.cydetec.sh.android.bean.VersionBean;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.manager.ClientEventHandler;
import com.cydetec.sh.android.manager.MessageHandler;
import com.cydetec.sh.android.manager.MyChatSQLiteOpenHelper;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.net.HttpError;
import com.cydetec.sh.android.protocol.GetVersionProtocol;
import com.cydetec.sh.android.protocol.MarketProtocol;
import com.cydetec.sh.android.utils.ChannelUtils;
import com.cydetec.sh.android.utils.DownloadImageLoader;
import com.cydetec.sh.android.utils.GsonTools;
import com.cydetec.sh.android.utils.LogUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public class BaseApplication extends MultiDexApplication {

    /**
     * Set in onCreate or attach; getInflater returns null before either has run.
     */
    private static LayoutInflater mInflater;
    /**
     * The single application instance that getApplication returns, and the context that the static
     * helpers use to read assets; many static helpers fail if it is still null.
     */
    private static BaseApplication mContext;
    /**
     * Bound to the main looper: onCreate builds it on the main thread, and attach names the main
     * looper explicitly.
     */
    private static Handler mMainThreadHanler;
    private static int mMainThreadId;
    private static Thread mMainThread;
    /**
     * The logged-in user's data, held for the whole process; clearCache resets it to null.
     */
    public static LoginResultInfo User;
    /**
     * Built once in onCreate from initImageLoader; attach does not set it.
     */
    public static ImageLoader imageLoader;
    public static DisplayImageOptions imageOptions;
    /**
     * Name of the private preferences file that holds DEV_MODEL.
     */
    public static final String APP_PRIVATE = "APP_PRIVATE";
    public static final String DEV_MODEL = "DEV_MODEL";

    public static DownloadImageLoader downloadImageLoader;

    @Override
    public void onCreate() {
        // mContext is assigned before initLeanCloudConfig because that method passes mContext to
        // AVOSCloud.initialize and to MessageHandler; if the order were swapped, both would get
        // null.
        super.onCreate();
        /**
         * 集成crashlyics
         */
        Fabric.with(this, new Crashlytics());
        mContext = this;
        // The no-argument Handler binds to the current thread's looper, which is the main looper
        // here because onCreate runs on the main thread.
        mMainThreadHanler = new Handler();
        // 获取主线程
        mMainThread = Thread.currentThread();
        // 获取主线程id
        mMainThreadId = android.os.Process.myTid();
        // The image loader is set up before anything can display images through the static
        // imageLoader and imageOptions.
        imageLoader = initImageLoader(getApplicationContext());
        imageOptions = initDisplayImageOptions();
        downloadImageLoader = initDownloadImageLoader();
        // useID and trackAllFragments configure the GrowingIO collection before it starts.
        Configuration config = new Configuration().useID().trackAllFragments();
        GrowingIO.startWithConfiguration(this, config);
        AnalysisTool.getInstance().setChannel(ChannelUtils.getChannel(this));

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // The map SDK needs the application context before any map view is created.
        SDKInitializer.initialize(getApplicationContext());
        mInflater = LayoutInflater.from(this);
        // Release is passed every time, so the development key branch in initLeanCloudConfig is
        // not taken from this call.
        initLeanCloudConfig(ServiceConfig.DevModel.Release);
        initHotFix();
    }

    private void initHotFix() {
        HotFixManager.getInstance().init(getApplicationContext());
        HotFixManager.getInstance().getHotFixPatcher(getApplicationContext());
    }

    /**
     * Sends the app version code and a city code to the home page config endpoint. When the
     * request succeeds with errno 0, it saves the city code and the raw JSON through
     * CitySwitchTool and then hands the raw JSON string to callback. Every failure reaches
     * callback as onFailed(-1), whatever code the network layer gave.
     */
    public void getConfigByCity(String cityCode, final APICallback callback) {
        GetCityConfigRequestBean bean = new GetCityConfigRequestBean();
        bean.version = "" + SystemUtils.getAppVersionCode(mContext);
        String cachedCityCode = CitySwitchTool.getCityCode();
        // The city code falls back in this order: the argument, the cached city code, then
        // Common.LOCATION_CITY. For example, if both the argument and the cache are empty, the
        // request uses Common.LOCATION_CITY.
        if (StringUtils.isEmpty(cityCode)) {
            if (StringUtils.isEmpty(cachedCityCode)) {
                cityCode = Common.LOCATION_CITY;
            } else {
                cityCode = cachedCityCode;
            }
        }
        bean.cityCode = cityCode;
        // cityCode may be reassigned above, so it is not effectively final; the inner class needs
        // this final copy to save the code that was actually requested.
        final String code = cityCode;
        NetWorkManager.get(APICommon.GET_HOMEPAGE_CONFIG_INFO, bean, String.class, new APICallback() {
            @Override
            public void onSuccess(Object object) {
                // A parse failure or a null configBean is caught here and turned into
                // onFailed(-1). The try also wraps callback.onSuccess, so an exception thrown
                // inside that callback is reported as onFailed(-1) after onSuccess has already
                // been called.
                try {
                    String jsonStrng = object.toString();
                    GetCityConfigBean configBean = (GetCityConfigBean) NetWorkManager.jsonToObj(jsonStrng, GetCityConfigBean.class);
                    if (configBean.getErrno() == 0) {
                        CitySwitchTool.saveCityCode(code);
                        CitySwitchTool.saveCityConfig(jsonStrng);
                        if (callback != null) {
                            callback.onSuccess(jsonStrng);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(-1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailed(-1);
                    }

                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(-1);
                }
            }
        });
    }

    /**
     * 设置开发模式
     */
    public void setDevModel(String model) {
        String origModel = getCurModel();
        // Nothing is written and no restart happens when the requested mode equals the stored one.
        // This stops a repeated call from restarting the app again and again.
        if (!origModel.equals(model)) {
            SharedPreferences preferences = getSharedPreferences(BaseApplication.APP_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(BaseApplication.DEV_MODEL, model);
            // commit writes to disk synchronously, so the new mode is saved before restartApp
            // kills the process.
            edit.commit();

            // No mode has been stored yet and Release is requested: the value is saved, but the
            // process keeps running. For example, with a stored value of "" and model equal to
            // Release's name, the method returns here.
            if ((StringUtils.isEmpty(origModel)&&(model.equals(ServiceConfig.DevModel.Release.name())))){
               return;
            }
            if(!StringUtils.isEmpty(model)){
                getApplication().restartApp();
            }
       }
    }

    /**
     * Returns "" when no mode has been saved, so callers compare against an empty string, not
     * null.
     */
    public String getCurModel() {
        SharedPreferences preferences = getSharedPreferences(BaseApplication.APP_PRIVATE, Context.MODE_PRIVATE);
        return preferences.getString(BaseApplication.DEV_MODEL, "");
    }

    private void initLeanCloudConfig(ServiceConfig.DevModel devModel) {
        // Umeng's MobclickAgent is set to capture uncaught exceptions; Crashlytics was registered
        // earlier in onCreate.
        MobclickAgent.setCatchUncaughtExceptions(true);
        if (devModel == ServiceConfig.DevModel.Release) {
            AVOSCloud.initialize(mContext, "YOUR_LEANCLOUD_RELEASE_APP_ID", "YOUR_LEANCLOUD_RELEASE_APP_KEY");
        } else {
            AVOSCloud.initialize(mContext, "YOUR_LEANCLOUD_DEV_APP_ID", "YOUR_LEANCLOUD_DEV_APP_KEY");
        }
        // The message query cache and last-modify settings are global client flags, so they are
        // set right after initialization and before any IM client is opened.
        AVIMClient.setMessageQueryCacheEnable(true);
        AVOSCloud.setLastModifyEnabled(true);
        AVIMClient.setOfflineMessagePush(false);
        // The custom message type is registered before the typed-message handler, so incoming
        // messages of that type can be built and then passed to MessageHandler.
        AVIMMessageManager.registerAVIMMessageType(AVIMHouseCardMessage.class);
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new MessageHandler(mContext));
        AVIMClient.setClientEventHandler(new ClientEventHandler());
        // Push registration runs last, after AVOSCloud.initialize has set up the SDK that
        // AVInstallation uses.
        initPush();
    }

    /**
     * Wipes the chat database through MyChatSQLiteOpenHelper, clears cached preferences and the
     * logged-in user, and then deletes every remaining database whose name contains "_chat".
     */
    public void clearCache() {
        MyChatSQLiteOpenHelper.getInstance().deleteDatabase();
        SharedPreferenceUtils.clearCache();
        User = null;
        String[] databaseList = mContext.databaseList();
        if (databaseList != null && databaseList.length > 0) {
            // The try surrounds the whole loop, so the first failed deletion skips every database
            // after it.
            try {
                for (int i = 0; i < databaseList.length; i++) {
                    if (databaseList[i].contains("_chat")) {
                        mContext.deleteDatabase(databaseList[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends client=app and the installed versionCode of com.cydetec.sh.android. If the package
     * lookup throws, the exception is swallowed, no request is sent and back is never called.
     */
    public static void getAppUpdateVersionInfo(final IGetResultCallBack back) {
        //app升级
        GetVersionProtocol getVersionProtocol = new GetVersionProtocol();
        // Success passes the VersionBean through unchanged. Failure becomes an HttpError with code
        // -1 and an empty message.
        getVersionProtocol.setonCallBackListener(new LoadCallBackListener<VersionBean>() {
            @Override
            public void onLoadSuccess(VersionBean versionBean) {
                if (back != null) {
                    back.onSuccess(versionBean);
                }
            }

            @Override
            public void onLoadError() {
                if (back != null) {
                    back.onError(new HttpError(-1, ""));
                }
            }
        });
        try {
            HashMap<String, Object> getmap = getVersionProtocol.getGetmap();
            getmap.put("client", "app");
            // The package name is a literal, and the context comes from UIUtils instead of
            // mContext; a lookup failure here is what stops the request.
            int code = UIUtils.getContext().getPackageManager().getPackageInfo("com.cydetec.sh.android", 0).versionCode;
            getmap.put("version", code);
            getVersionProtocol.loadFromNetGet();
        } catch (Exception e) {
        }
    }

    /**
     * On success the result is kept in ContantsValue.MarketInfo and saved under
     * "<cityCode>_market" for the current city. A null result or a non-zero errno goes to
     * onLoadError, which reports onFailed(null).
     */
    public static void getMarketTradeInfo(final IGetResultCallBack back) {
        MarketProtocol marketProtocol = new MarketProtocol();
        HashMap<String, Object> getmap = marketProtocol.getGetmap();
        marketProtocol.setonCallBackListener(new LoadCallBackListener<HomeMarketInfo>() {

            @Override
            public void onLoadSuccess(HomeMarketInfo homeMarketInfo) {
                // A null result or a non-zero errno is sent to the same error path as a network
                // failure.
                if (homeMarketInfo == null || homeMarketInfo.errno != 0) {
                    onLoadError();
                } else {
                    ContantsValue.MarketInfo = homeMarketInfo;
                    String jsonString = GsonTools.createGsonString(ContantsValue.MarketInfo);
                    // The key uses the city code at the time the response arrives, not when the
                    // request was sent. If the city is switched while the request is in flight,
                    // the data is stored under the new city.
                    SharedPreferenceUtils.putShareDateString(CitySwitchTool.getCityCode() + "_market", jsonString);
                    if (back != null) {
                        back.onSuccess(jsonString);
                    }
                }

            }

            @Override
            public void onLoadError() {
                if (back != null) {
                    // Failure reaches the caller as onError with a null error, so callers must not
                    // dereference the argument.
                    back.onError(null);
                }
            }
        });
        marketProtocol.loadFromNetGet();
    }


    /**
     * Passes the parsed SplashResult through without checks; any network failure reaches callback
     * as onFailed(-1).
     */
    public static void getSplashData(final APICallback callback) {
        NetWorkManager.get(APICommon.SPLASH_URL, null, SplashResult.class, new APICallback() {
            @Override
            public void onSuccess(Object object) {
                if (null != callback) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public void onFailed(int code) {
                if (null != callback) {
                    callback.onFailed(-1);
                }
            }

        });
    }

    /**
     * No callback is given: the result only ends up in the "cityinfo" preference. That value is
     * either the serialized network response or, on any failure, the current city's bundled asset
     * file.
     */
    public static void getCityJsonData() {
        NetWorkManager.get(APICommon.BASE_MAP_FILTER2, null, CityDataResult.class, new APICallback() {
            @Override
            public void onSuccess(Object object) {
                if (object == null) {
                    // A null response is treated as a network failure, so the asset fallback runs.
                    onFailed(-1);
                } else {
                    try {
                        CityDataResult cityDataResult = (CityDataResult) object;
                        Gson gs = new Gson();
                        String strJson = gs.toJson(cityDataResult);
                        SharedPreferenceUtils.putShareDateString("cityinfo", strJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(-1);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                // The fallback overwrites "cityinfo" with the asset copy even if an older network
                // copy had been saved.
                getCacheCityInfo();
            }
        });

    }


    public static String getCacheCityInfo() {
        // The asset path depends on the current city, in the form "<cityCode>/cityInfo.txt";
        // whatever readAssetFile returns is stored and returned as it is.
        String fileName = CitySwitchTool.getCityCode() + "/cityInfo.txt";
        String fileJson = SystemUtils.readAssetFile(mContext, fileName);
        SharedPreferenceUtils.putShareDateString("cityinfo", fileJson);
        return fileJson;
    }

    public static String getcacheSrlCode() {
        // Reads "<cityCode>/solrcode.txt" and stores it under the same key that getSrlCodeData
        // uses for network data, so the asset copy replaces any cached network copy.
        String fileName = CitySwitchTool.getCityCode() + "/solrcode.txt";
        String filejson = SystemUtils.readAssetFile(mContext, fileName);
        SharedPreferenceUtils.putShareDateString(Common.getTagFilterAttrs(), filejson);
        return filejson;
    }

    public static void getSrlCodeData(final APICallback callback) {
        NetWorkManager.get(APICommon.CONFIG_SOLRCODE, null, SolrCodeResultData.class, new APICallback() {
            @Override
            public void onSuccess(Object object) {

                // A null object or a null data field throws inside the try and is sent to
                // onFailed, which runs the asset fallback. A throw from callback.onSuccess takes
                // the same path, so callback also receives onFailed(-1).
                try {
                    Gson gs = new Gson();
                    SolrCodeResultData solrCodeResultData = (SolrCodeResultData) object;
                    //保存到本地
                    ContantsValue.SorlCodeInfo = solrCodeResultData.data.info;
                    String strJson = gs.toJson(object);
                    SharedPreferenceUtils.putShareDateString(Common.getTagFilterAttrs(), strJson);
                    if (callback != null) {
                        callback.onSuccess(object);
                    }
                } catch (Exception e) {
                    onFailed(-1);
                }
            }

            @Override
            public void onFailed(int code) {
                // The asset copy is stored before the caller hears of the failure, so a callback
                // that reads the preference sees the fallback data.
                getcacheSrlCode();
                if (callback != null) {
                    callback.onFailed(-1);
                }

            }
        });

    }

    public static void getSchoolDistrictsorlData(final APICallback callback) {
        NetWorkManager.get(APICommon.URL_SORLCODE_SCHOOL_DISTRICT, null, SchoolDistrictSolrCodeResultData.class, new APICallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    Gson gs = new Gson();
                    SchoolDistrictSolrCodeResultData schoolDistrictSolrCodeResultData = (SchoolDistrictSolrCodeResultData) object;
                    //保存到本地
                    ContantsValue.SchoolDistrictSorlCodeInfo = schoolDistrictSolrCodeResultData.data.info;
                    String strJson = gs.toJson(object);
                    SharedPreferenceUtils.putShareDateString(Common.getSchoolDistrictTagFilterAttrs(), strJson);
                    if (callback != null) {
                        callback.onSuccess(object);
                    }
                } catch (Exception e) {
                    onFailed(-1);
                }
            }

            @Override
            public void onFailed(int code) {
                // On failure, this runs the same asset fallback as getSrlCodeData before reporting
                // -1.
                getcacheSrlCode();
                if (callback != null) {
                    callback.onFailed(-1);
                }
            }
        });
    }


    public static BaseApplication getApplication() {
        // Null until onCreate or attach has run.
        return mContext;
    }

    /**
     * The plug-in run inside the host, where this class is not the process's application: the
     * host's context stands as it for the statics that the older screens read.
     */
    static void attach(Context host) {
        // This runs only when no instance exists yet, so it never replaces an instance that
        // onCreate has already set, and a second call does nothing.
        if (mContext == null) {
            // onCreate is never called on this instance, so imageLoader, imageOptions,
            // downloadImageLoader and User are not set here. The attachBaseContext override also
            // runs MultiDex.install on it.
            BaseApplication app = new BaseApplication();
            app.attachBaseContext(host);
            mContext = app;
            // The main looper is named explicitly because attach may be called from a thread
            // without a looper, where the no-argument Handler constructor would fail.
            mMainThreadHanler = new Handler(android.os.Looper.getMainLooper());
            mMainThread = android.os.Looper.getMainLooper().getThread();
            // The main thread's id equals the process id.
            mMainThreadId = android.os.Process.myPid();
            mInflater = LayoutInflater.from(host);
        }
    }

    /**
     * 获取主线程handler
     */
    public Handler getMainThreadHandler() {
        // An instance method that returns the shared static handler, so callers need the
        // application object to reach it.
        return mMainThreadHanler;
    }

    /**
     * 获取主线程
     */
    public static Thread getMainThread() {
        return mMainThread;
    }

    /**
     * 获取主线程id
     */
    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static LayoutInflater getInflater() {
        return mInflater;
    }


    private void initPush() {
        // The installation is saved in the background. Only after the save succeeds is the
        // installation id reported through NetLoadMethod.recordDeviceInfo and cached under
        // "installationId". A failed save is only logged and is not retried.
        AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {

            @Override
            public void done(AVException exception) {
                if (exception == null) {
                    String installationId = AVInstallation.getCurrentInstallation().getInstallationId();
                    //上报installationId
                    NetLoadMethod.recordDeviceInfo(
                            installationId, Common.RECORD_DEVICE_TYPE_LOGIN);
                    SharedPreferenceUtils.putShareHistoryString("installationId", installationId);
                } else {
                    LogUtils.e(String.valueOf(exception));
                }
            }
        });
    }

    /**
     * checkSelfPermission exists only from API 23 on; the SDK_INT branch below keeps it off older
     * devices, which is why the lint warning is suppressed.
     */
    @SuppressLint("NewApi")
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        // Below API 23, permissions are granted at install time, so the package manager's answer
        // for this package is final.
        if (Build.VERSION.SDK_INT < 23) {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        } else {
            result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

    /**
     * Builds a JSON string with "mac" and "device_id". device_id falls back from the telephony id
     * to the MAC address and then to ANDROID_ID. For example, without READ_PHONE_STATE the
     * telephony id stays null, so device_id is the MAC address. Any exception, such as a missing
     * Wi-Fi service, makes the method return null.
     */
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            // org.json's put with a null value removes the key, so "mac" is missing from the
            // output when no MAC address is available.
            json.put("mac", mac);

            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(
                        context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public DisplayImageOptions initDisplayImageOptions() {
        // 0 means no placeholder is shown while an image loads; only the empty-URI and failure
        // cases get drawables.
        int loadingImgId = 0;
        int emptyUriImgId = R.drawable.news_no_net_data_imageview;
        int onFailImgId = R.drawable.img_not_net;
        return initDisplayImageOptions(loadingImgId, emptyUriImgId, onFailImgId);
    }

    /**
     * Images are cached in memory and on disk, scaled by powers of two and decoded as RGB_565.
     * RGB_565 uses 2 bytes per pixel instead of the 4 bytes of ARGB_8888, which halves bitmap
     * memory.
     */
    public DisplayImageOptions initDisplayImageOptions(int loadingImgId, int emptyUriImgId, int onFailImgId) {
        BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        decodingOptions.inJustDecodeBounds = false;
        decodingOptions.inSampleSize = 10;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImgId)
                .showImageForEmptyUri(emptyUriImgId)
                .showImageOnFail(onFailImgId)
                .decodingOptions(decodingOptions)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        return options;
    }

    public DownloadImageLoader initDownloadImageLoader() {
        return DownloadImageLoader.getInstance();
    }


    public ImageLoader initImageLoader(Context context) {
        // The cast to int applies to maxMemory before the division. For example, a 256 MB heap
        // limit gives 268435456 / 8 = 33554432 bytes, or 32 MB, for the frequency-limited memory
        // cache configured below.
        int memoryTatal = (int) Runtime.getRuntime().maxMemory() / 8;
        // The disk cache is capped at 2 * 1024 * 1024 bytes, or 2 MB; LIFO order loads the most
        // recently requested images first.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 1)// 加载图片的线程优先级
                .threadPoolSize(5)// 队列里处理图片的线程数
                .memoryCache(new WeakMemoryCache())
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(2 * 1024 * 1024)
                .memoryCache(new UsingFreqLimitedMemoryCache(memoryTatal))
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();

        // ImageLoader is a process-wide singleton, so this returns the same object that every
        // other ImageLoader.getInstance caller uses.
        ImageLoader mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(configuration);
        mImageLoader.clearMemoryCache();
        return mImageLoader;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before onCreate loads
        // classes that may sit in secondary dex files.
        MultiDex.install(this);
    }

    public void restartApp() {
        // getLaunchIntentForPackage returns null if the package has no launcher activity, so
        // addFlags would then throw.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The activity is started before the process is killed, so the launch request is already
        // handed to the system and the app comes back up in a new process with the freshly saved
        // settings.
        startActivity(intent);
        //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
