/*
 * Loads the WebView cookie store with the cookies built by CookieGenerate for one URL, and builds
 * a one-entry referer header map.
 */
package com.torneza.middlewarelibrary.statistics;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Js 的Cookie
 */
public class JsCookieHelper {

    /**
     * 设置所有Cookies
     */
    public static void setCookies(String url) {
        // removeAllCookie clears every cookie in the store, not only those for url, before the
        // current values are set. This way a token or session left from before does not remain.
        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager cookieSyncManager = null;
        // Below API 21 a CookieSyncManager must exist and be synced to persist changes. On newer
        // versions it stays null, and the final sync is skipped.
        if (Build.VERSION.SDK_INT < 21) {
            cookieSyncManager = CookieSyncManager.createInstance(APPConfigHelper.getApplication());
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();

        if (!TextUtils.isEmpty(CookieGenerate.getSsidCookie())) {
            cookieManager.setCookie(url, CookieGenerate.getSsidCookie());
        }
        if (!TextUtils.isEmpty(CookieGenerate.getTokenCookie())) {
            cookieManager.setCookie(url, CookieGenerate.getTokenCookie());
        }
        if (!TextUtils.isEmpty(CookieGenerate.getUdidCookie())) {
            cookieManager.setCookie(url, CookieGenerate.getUdidCookie());
        }
        if (!TextUtils.isEmpty(CookieGenerate.getUuidCookie())) {
            cookieManager.setCookie(url, CookieGenerate.getUuidCookie());
        }
        // Unlike getAllCookies, the city cookie is set here too. Empty values are skipped, so no
        // bare name is ever set.
        if (!TextUtils.isEmpty(CookieGenerate.getSelectCityCookie())) {
            cookieManager.setCookie(url, CookieGenerate.getSelectCityCookie());
        }
        if (null != cookieSyncManager){
            cookieSyncManager.sync();
        }
    }

    /**
     * 设置分享的referer
     */
    public static Map<String, String> getReferrerHeaders() {
        Map<String, String> mRefererMap = new HashMap<>();
        mRefererMap.put("X-CYDETEC-REFERER", DigUtils.getReferer());
        return mRefererMap;
    }

}
