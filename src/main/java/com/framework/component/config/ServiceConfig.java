/*
 * Static access point for server URLs. A NetEnvironment is built lazily for the current mode and
 * cached until setDevModel clears it. An optional apiHost, when set, takes the place of the base,
 * online and app API roots. URL templates are filled with the current city code. Mode changes are
 * written to SharedPreferences and force a logout; switchDevModel also ends the process so the
 * next start reads the saved mode.
 */
package com.framework.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.dev.framework.componet.ActivityManager;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.LoginManager;
import com.cydetec.sh.android.application.AppApplication;

/**
 * 服务器配置
 */
public class ServiceConfig {

    private static DevModel currentModel;

    public static final DevModel defaultModel = DevModel.Net;

    private static NetEnvironment netEnvironment;

    /**
     * Root of the API servers when set (for example a server on this machine); null keeps the
     * mode's hosts. Proxies created after the change use it.
     */
    private static String apiHost;

    public static void setApiHost(String url) {
        apiHost = url;
    }

    public static String getMobileUrl() {
        return getNetEnvironment().getMobileUrl();
    }

    public static String getApiBaseUrl() {
        // apiHost is checked on every call, so setApiHost takes effect right away.
        return apiHost != null ? apiHost : getNetEnvironment().getApiBaseUrl();
    }

    /**
     * 按当前城市替换域名中的*
     */
    public static String getFangUrl() {
        String fangUrl = getNetEnvironment().getFangUrl();
        if (fangUrl.contains("*")) {
            return fangUrl.replace("*", CitySwitchTool.getCityCode());
        }
        return fangUrl;
    }

    /**
     * 楼盘搜索url
     *
     * @return 楼盘搜索url
     */
    public static String getLoupanSearchUrl(String cityCode) {
        // cityCode is joined with no separator: code "abc" gives "...loupan/searchabc".
        return getFangUrl() + "loupan/search" + cityCode;
    }

    public static String getVipUrl() {
        return getNetEnvironment().getVipUrl();
    }

    public static String getOnlineApiUrl() {
        return apiHost != null ? apiHost + "api/v4/online/" : getNetEnvironment().getOnlineApiUrl();
    }

    /**
     * 获取首页域名
     */
    public static String getIndexUrl() {
        return getNetEnvironment().getIndexUrl();
    }

    public static String getBaikeHotUrl() {
        String cityCode = CitySwitchTool.getCityCode();
        String url = getNetEnvironment().getBaikeHotUrl();
        if (url.contains("*")) {
            url = url.replace("*", cityCode);
        }
        return url;
    }

    public static String getAppApiUrl() {
        return apiHost != null ? apiHost : getNetEnvironment().getAppApiUrl();
    }

    public static void setDevModel(DevModel intranetConfig) {
        currentModel = intranetConfig;
        // Clearing the cache makes the next getter rebuild the environment for the new mode.
        netEnvironment = null;

        saveDevModel(currentModel, false);
    }

    @NonNull
    public static DevModel getDevModel() {
        if (currentModel == null) {
            // With no mode set, Release is used and cached.
            currentModel = getDefaultDevModel();
        }
        return currentModel;
    }

    @NonNull
    private static DevModel getDefaultDevModel() {
        return DevModel.Release;
    }

    public static DevModel loadSavedDevModel() {
        SharedPreferences sp = AppApplication.getInstance().getSharedPreferences("APP_PRIVATE", Context.MODE_PRIVATE);
        String devModel = sp.getString("DEV_MODEL", "");
        if (DevModel.Net.name().equals(devModel)) {
            return DevModel.Net;
        } else if (DevModel.Org.name().equals(devModel)) {
            return DevModel.Org;
        } else if (DevModel.Release.name().equals(devModel)) {
            return DevModel.Release;
        } else {
            // Returns null when nothing is stored or the stored name matches no mode.
            return null;
        }
    }

    public static void switchDevModel(DevModel devModel) {
        saveDevModel(devModel, true);
    }

    public static void saveDevModel(DevModel devModel, boolean exitApp) {
        SharedPreferences sp = AppApplication.getInstance().getSharedPreferences("APP_PRIVATE", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is on disk before the process may be killed
        // below.
        sp.edit().putString("DEV_MODEL", devModel.name()).commit();
        LoginManager.getInstance().logout(true, true);
        if (exitApp) {
            // The in-memory mode is not changed on this path; the process ends instead.
            ActivityManager.finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private static NetEnvironment createNetEnvironment(@NonNull DevModel devModel) {
        return new NetEnvironment(devModel);
    }

    @NonNull
    public static NetEnvironment getNetEnvironment() {
        if (netEnvironment == null) {
            netEnvironment = createNetEnvironment(getDevModel());
        }

        return netEnvironment;
    }

    public enum DevModel {
        Net, Org, Release
    }

    public static boolean isReleaseModel() {
        return getDevModel() == DevModel.Release;
    }
}
