/*
 * Holds per-client settings: base URL, timeouts in seconds, city code and two lazily created maps.
 * params is the live map RetrofitHttpService hands to each API call and MyOkHttpInterceptor copies
 * into headers, and it also receives the signature token; cache holds entries that the next
 * request merges into params instead of signing again.
 */
package com.dev.framework.net;

import java.util.HashMap;
import java.util.Map;

public class HttpConfig {

    public static Boolean debugEnabled = false;

    private String cityCode;
    private int readTimeout;
    private int connectTimeout;
    private int writeTimeout;
    private String baseUrl;

    /**
     * Null until addParam or setParams; setParams stores the given map itself, so later additions
     * land in the caller's map.
     */
    protected Map<String, Object> params;
    //缓存参数
    protected Map<String, Object> cache;

    public static final String cityCodeKey = "cityCode";

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * Creates the map on first use; a repeated key overwrites its earlier value.
     */
    public void addParam(String k, Object v) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(k, v);
    }

    public void addParams(Map<String, Object> params) {
        // A null map adds nothing.
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                addParam(param.getKey(), param.getValue());
            }
        }
    }

    public void addCacheParam(String k, Object v) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        cache.put(k, v);
    }

    /**
     * Empties the map but keeps it, so HttpService's cache check then sees size 0.
     */
    public void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
