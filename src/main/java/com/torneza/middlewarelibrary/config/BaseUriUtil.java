/*
 * Resolves the API base URL and caches it for the rest of the process. A debug-option override
 * wins when debug options are on and an override is set. Otherwise the URL comes from the
 * environment code in APPConfigHelper. Also supplies the dig base URL and the fixed mobile-web
 * base URL, and tells whether a page URL is on either the API host or the mobile-web host.
 */
package com.torneza.middlewarelibrary.config;

import android.net.Uri;
import android.text.TextUtils;

import com.torneza.middlewarelibrary.debugging.DebugOptionUtil;

public class BaseUriUtil {
    public static final String HTTPS_PREFIX = "https://" ;
    //Host
    //release
    private static final String API_HOST = "app.api.homes.example/";


    /**
     * Codes matched against APPConfigHelper.getEnvironment(). ENV_INVALID and ENV_MAIDIAN have no
     * case in the API switch, so they fall to its default.
     */
    public static final int ENV_INVALID = -100;
    public static final int ENV_ONLINE = 0;
    public static final int ENV_TEST = 100;
    public static final int ENV_TEST_200 = 200;
    public static final int ENV_TEST_300 = 300;
    public static final int ENV_TEST_400 = 400;
    public static final int ENV_TEST_500 = 500;
    public static final int ENV_MAIDIAN = 600;

    private static final String TEST_API_HOST_7081 = "app.testapi.homes.example:7081/";
    public static final String DEBUG_HOST_ALT = "172.30.16.235:8122/";
    public static final String LOG_UPLOAD_PATH = "config/log/upload/";
    private static final String HTTP_PREFIX = "http://";
    private static final String HTTP_SCHEME = HTTP_PREFIX;
    private static final String TEST_API_IP_HOST = "172.30.16.222:9001/";
    private static final String TEST_API_HOST = "app.testapi.homes.example/";
    private static final String TEST_API_HOST_7081_ALT = "app.testapi.homes.example:7081/";
    private static final String INTERNAL_HOST = "10.23.241.184/";
    private static final String TEST_MAIDIAN_HOST = "app.testmaidian.homes.example/";
    private static final String DIG_HOST = "dig.homes.example/";
    private static final String WAP_BASE_URL = HTTP_PREFIX + "m.homes.example/wap/";
    /**
     * An empty string means the URL has not been resolved yet.
     */
    private static String cachedBaseUrl = "";

    public static String getBaseUrl() {
        // Resolved once and kept, and nothing in this class clears it, so later environment or
        // override changes are not picked up. Only an empty result would be resolved again on the
        // next call.
        if (cachedBaseUrl.equals("")) {
            cachedBaseUrl = resolveBaseUrl();
        }
        return cachedBaseUrl;
    }

    private static String resolveBaseUrl() {
        // An override is used only when debug options are enabled and it is non-empty. An empty
        // override falls through to the environment default.
        if (DebugOptionUtil.isOptionEnable()) {
            if (!TextUtils.isEmpty(DebugOptionUtil.getBaseUrl())) {
                return DebugOptionUtil.getBaseUrl();
            }
        }
        return getDefaultBaseUrl();
    }

    private static String getDefaultBaseUrl() {
        String baseUrl;
        int env = APPConfigHelper.getEnvironment();
        // Online (0) is the only case that uses HTTPS. Codes 100, 400, 500 and any unlisted code,
        // such as 600, all end up on the same port-7081 test host string. Code 300 uses the test
        // host without a port.
        switch (env) {
            case ENV_ONLINE:
                baseUrl = HTTPS_PREFIX + API_HOST;
                break;
            case ENV_TEST:
                baseUrl = HTTP_SCHEME + TEST_API_HOST_7081;
                break;
            case ENV_TEST_200:
                baseUrl = HTTP_SCHEME + TEST_API_IP_HOST;
                break;
            case ENV_TEST_300:
                baseUrl = HTTP_SCHEME + TEST_API_HOST;
                break;
            case ENV_TEST_400:
                baseUrl =  HTTP_SCHEME +TEST_API_HOST_7081_ALT;
                break;
            case ENV_TEST_500:
                baseUrl = HTTP_SCHEME + TEST_API_HOST_7081_ALT;
                break;
            default:
                baseUrl = HTTP_SCHEME + TEST_API_HOST_7081;
                break;
        }
        return baseUrl;
    }

    public static boolean isReleaseEnv() {
        return APPConfigHelper.getEnvironment() == ENV_ONLINE;
    }

    public static String getDigBaseUrl() {
        // The dig base-URL setting (system property cydetec.dig.base_url) names another collector.
        if (!TextUtils.isEmpty(System.getProperty("cydetec.dig.base_url"))) {
            return System.getProperty("cydetec.dig.base_url");
        }
        if (APPConfigHelper.getEnvironment() == ENV_MAIDIAN) {
            return HTTP_SCHEME + TEST_MAIDIAN_HOST;
        }
        return HTTPS_PREFIX + DIG_HOST;
    }

    public static String getWapBaseUrl() {
        return WAP_BASE_URL;
    }

    /**
     * 页面是否在本应用的站点：与配置的接口地址或M站同一域名
     */
    public static boolean isAppHost(String pageUrl) {
        // Compares only hosts, case-insensitively, so scheme, port and path are ignored. A null or
        // empty URL, or one without a host such as a relative path, gives false. Calling this also
        // triggers base-URL resolution if it has not happened yet.
        String host = TextUtils.isEmpty(pageUrl) ? null : Uri.parse(pageUrl).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(getBaseUrl()).getHost())
                || host.equalsIgnoreCase(Uri.parse(getWapBaseUrl()).getHost()));
    }

}
