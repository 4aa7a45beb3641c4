/*
 * Runs the splash stage. start2 starts a worker thread that registers a response handler for the
 * shared init data, asks that data to sync, and then posts SPLASH_INIT_DONE to the handler
 * supplied by InitHelper. When init data arrives, the handler stores a refreshed access token,
 * saves the config for the current city, forwards official-account data for logged-in users, and
 * finally decides whether the update prompt should show. That decision is written to the
 * preferences factory. The prompt flag changes only when a newer version with a download link is
 * offered.
 */
package com.torneza.android.init;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torneza.android.MyApplication;
import com.torneza.android.common.data.initdata.InitDataHelper;
import com.torneza.bean.AppAndroidUpdateInfo;
import com.torneza.bean.AppUpdateInfo;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.AllCityConfig;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.initdata.InitDataUtil;
import com.torneza.middlewarelibrary.initdata.MidInitDataHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.util.ChannelUtil;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;

import retrofit2.Response;

/**
 * 启动页的初始化
 */
public class SplashInit {
    static final String TAG = SplashInit.class.getSimpleName();

    private Application                 application;
    private ISharedPreferencesFactory   factory;
    private Handler                     handler;

    SplashInit(Application application, ISharedPreferencesFactory factory, Handler handler) {
        this.application = application;
        this.factory = factory;
        this.handler = handler;
    }

    void prepare() {
    }

    /**
     * The done message is sent as soon as syncAllKeys returns on this thread. Whether the response
     * listener has run by then depends on syncAllKeys, so SPLASH_INIT_DONE does not by itself mean
     * the data is stored.
     */
    void start2() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadInitData();
                notifySplashDone();
            }
        }).start();
    }

    final void notifySplashDone() {
        // sendEmptyMessage hands the code to the handler's thread, which is where InitHelper
        // updates its flags.
        handler.sendEmptyMessage(InitHelper.SPLASH_INIT_DONE);
    }

    final void loadInitData() {
        // The listener is set before syncAllKeys is called, so a response produced during the sync
        // has a receiver.
        MidInitDataHelper.getInstance().setResponseListener(new InitDataUtil.OnResponseListener() {
            @Override
            public void onResponse(JsonObject data) {

                if (data != null && data.has("new_access_token")) {
                    // The token is nested in an object stored under the same key as its parent.
                    // getAsJsonObject throws if that value is not an object.
                    String access_token = data.get("new_access_token").getAsJsonObject().get("new_access_token").getAsString();
                    BaseSharedPreferences sharedPreferences = BaseSharedPreferences.getInstance();
                    if (!TextUtils.isEmpty(access_token)) {
                        // Expiry time and remember-login are read before setToken and written back
                        // after it, so they keep the values they had before the token changed.
                        int expiresTime = sharedPreferences.getExpiresTime();
                        boolean link_remember_login = sharedPreferences.isRememberLogin();
                        sharedPreferences.setToken(access_token);
                        sharedPreferences.setExpiresTime(expiresTime);
                        sharedPreferences.setRememberLogin(link_remember_login);
                    }
                }

                if (data != null && data.has("city_config_all")) {
                    int cityId = CityConfigCacheHelper.getInstance().getCurrentCityId();
                    // Zero means the cache has no current city, so the stored city info is used
                    // instead. Its cityId must be numeric, or parseInt throws.
                    if (cityId == 0) {
                        ISharedPreferencesFactory sharedPreferencesFactory = MyApplication.getInstance().sharedPreferencesFactory;
                        if (sharedPreferencesFactory != null && sharedPreferencesFactory.getCityInfo() != null) {
                            cityId = Integer.parseInt(sharedPreferencesFactory.getCityInfo().cityId);
                        }
                    }
                    AllCityConfig allCityConfigs = DataUtil.fromJson(data.get("city_config_all").getAsJsonObject().toString(),
                            AllCityConfig.class);
                    if (allCityConfigs != null) {
                        // Each config with a matching id is saved in list order, so with
                        // duplicates the last one stays; with no match nothing is saved.
                        for (SingleCityConfig singleCityConfig : allCityConfigs.getList()) {
                            if (singleCityConfig.getCityId() == cityId) {
                                CityConfigCacheHelper.getInstance().saveCurrentCity(singleCityConfig);
                            }
                        }
                    }
                }

                if (data != null && data.has("official_accounts")) {
                    // Official-account data is forwarded only while logged in; otherwise it is
                    // dropped.
                    if (MyApplication.getInstance().isLogin()) {
                        IMProxy.postOfficialAccountNotify(data.get("official_accounts").getAsJsonObject().toString());
                    }
                }
                // The init data (its app version) is stored now: the update prompt's flag follows it.
                checkAppUpdate();
            }
        });
        MidInitDataHelper.getInstance().syncAllKeys();
    }

    private void startConfigUpload() {
        uploadConfigInit();
    }

    /**
     * 发起init请求，上传设备信息、渠道、操作系统和版本号
     */
    private void uploadConfigInit() {
        APIService.createService(NetApiService.class).configInit(DeviceUtil.getDeviceId(),
                ChannelUtil.getChannel(MyApplication.getInstance().getApplicationContext()), "android", BaseParams
                        .getVersionName()).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object result, Response response, Throwable t) {
                onConfigResult((BaseResultInfo) result, response, t);
            }

            public void onConfigResult(BaseResultInfo result, Response<?> response, Throwable t) {
                super.onResponse(result, response, t);
                if (result != null) {
                    LjLogUtil.info(TAG, "configInitUpload result is " + result.errno);
                }
            }
        });
    }

    /**
     * 检查app的更新
     */
    private void checkAppUpdate() {
        AppUpdateInfo appUpdateInfo = InitDataHelper.getInstance().getAppUpdateInfo();
        // Each early return leaves the stored prompt flag unchanged, so a flag written on an
        // earlier run stays as it was.
        if (appUpdateInfo == null || appUpdateInfo.android == null) {
            return;
        }
        AppAndroidUpdateInfo appAndroidUpdateInfo = appUpdateInfo.android;
        if (Tools.isEmpty(appAndroidUpdateInfo.new_version) || Tools.isEmpty(appAndroidUpdateInfo.download_url))
        { // 判断新版本号和app下载地址是否存在（注：只有检查到服务器上的版本号比当前的高才显示）
            return;
        }
        if (!Tools.needUpdate(Tools.formatVersion(BaseParams.getVersionName()),
                (appAndroidUpdateInfo.new_version))) {
            return;
        }
        factory.setShouldShowUpdate(shouldShowUpdate(appAndroidUpdateInfo));
    }

    /**
     * 判断当前更新对话框是否应该弹出
     * 若急更的版本号比用户的版本号高，则弹出
     * 若上次更新时间距离当前的时间超过24小时，则弹出
     */
    private boolean shouldShowUpdate(AppAndroidUpdateInfo appAndroidUpdateInfo) {
        boolean flag = false;
        if (factory.getLastUpdateCheckTime() != 0) {

            // Elapsed time is counted in whole hours by integer division, so more than 24 means at
            // least 25 full hours. For example, 86,400,000 ms gives 24 and falls through, while
            // 90,000,000 ms gives 25, shows the prompt and records the current time.
            if ((System.currentTimeMillis() - factory.getLastUpdateCheckTime()) / (60 * 60 * 1000) > 24) {
                flag = true;
                factory.setLastUpdateCheckTime(System.currentTimeMillis());
                return flag;
            }

            // Within that window the prompt shows only when the formatted current version compares
            // below the formatted min_version. This path does not move the check time.
            if (!Tools.isEmpty(appAndroidUpdateInfo.min_version) && Tools.formatVersion(BaseParams.getVersionName()).compareTo(Tools.formatVersion(appAndroidUpdateInfo.min_version)) < 0) {
                flag = true;
            }

        } else {
            // A stored check time of zero means no earlier check, so the prompt shows and the
            // clock starts now.
            flag = true;
            factory.setLastUpdateCheckTime(System.currentTimeMillis());
        }
        return flag;
    }
}
