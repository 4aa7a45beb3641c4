/*
 * Holds the fixed set of server roots for one deployment mode. The constructor picks one branch
 * and fills every final field once, and the getters return them unchanged. Release and any other
 * mode fall to the default branch. The fang and baike roots hold a '*' placeholder, which
 * ServiceConfig replaces with the current city code.
 */
package com.framework.component.config;

import android.support.annotation.NonNull;

public class NetEnvironment {

    private static final String NET_INDEX_URL = "http://x.portal-dev.example/app/index ";

    private static final String ORG_INDEX_URL = "http://x.portal-org.example/app/index ";

    private static final String RELEASE_INDEX_URL = "http://x.portal.example/app/index ";

    /**
     * Each branch must assign all eight final fields, or the class will not compile.
     */
    public NetEnvironment(@NonNull ServiceConfig.DevModel devModel) {
        switch (devModel) {
            case Net:
                apiBaseUrl = "http://10.8.1.42:9000/";
                mobileUrl = "http://m.sh.homes-dev.example/";
                fangUrl = "http://*.fang.homes-dev.example/";
                baikeHotUrl = "http://m.*.homes.example/baike/hot/";
                vipUrl = "http://vip.portal-dev.example/";
                onlineApiUrl = apiBaseUrl + "api/v4/online/";
                appApiUrl = "http://app.testapi.homes.example/";
                indexUrl = NET_INDEX_URL;
                break;
            case Org:
                apiBaseUrl = "https://soa.portal-test.example/";
                mobileUrl = "http://m.sh.homes-test.example/";
                fangUrl = "http://*.fang.homes-test.example/";
                baikeHotUrl = "http://m.*.homes.example/baike/hot/";
                vipUrl = "http://vip.portal-test.example/";
                onlineApiUrl = apiBaseUrl + "api/v4/online/";
                appApiUrl = "http://app.testapi.homes.example/";
                indexUrl = ORG_INDEX_URL;
                break;
            case Release:
            // The default case shares the Release branch, so an unlisted mode gets the release
            // hosts.
            default:
                apiBaseUrl = "https://soa.portal.example/";
                mobileUrl = "http://m.sh.homes.example/";
                fangUrl = "http://*.fang.homes.example/";
                baikeHotUrl = "http://m.*.homes.example/baike/hot/";
                vipUrl = "http://vip.portal.example/";
                onlineApiUrl = apiBaseUrl + "api/v4/online/";
                appApiUrl = "https://app.api.homes.example/";
                indexUrl = RELEASE_INDEX_URL;
                break;
        }
    }

    private final String apiBaseUrl;
    private final String mobileUrl;
    private final String baikeHotUrl;
    private final String fangUrl;
    private final String vipUrl;
    private final String onlineApiUrl;
    private final String appApiUrl;
    private final String indexUrl;

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getBaikeHotUrl() {
        return baikeHotUrl;
    }

    public String getFangUrl() {
        return fangUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public String getOnlineApiUrl() {
        return onlineApiUrl;
    }

    public String getAppApiUrl() {
        return appApiUrl;
    }

    public String getIndexUrl() {
        return indexUrl;
    }
}
