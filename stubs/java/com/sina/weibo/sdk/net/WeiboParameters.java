// Stand-in for the Weibo SDK's request parameters.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public WeiboParameters() {
    }

    /**
     * Ignores the app key in this stub, unlike the SDK's class, which keeps it.
     */
    public WeiboParameters(String appKey) {
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, long value) {
        params.put(key, value);
    }
}
