/*
 * Builds a request signature. Query parameters parsed from the URL are merged with the explicit
 * request parameters and sorted by name. They are then concatenated as key=value pairs after the
 * app secret. The MD5 of that string is joined to the app id as appId:md5 and Base64-encoded
 * without line breaks. Secret and id both come from JniClient using the application object from
 * APPConfigHelper.
 */
package com.torneza.middlewarelibrary.net.utils;

import android.net.Uri;
import android.util.Base64;

import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.homelinkndk.lib.JniClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SignUtil {

    public static String sign(String url, Map<String, String> requestParams) {
        Map<String, String> urlParams = parseQuery(url);
        Map<String, String> total = new HashMap<>();
        if (null != urlParams) {
            // URL parameters go in first, so a request parameter with the same name replaces the
            // URL value.
            total.putAll(urlParams);
        }
        if (null != requestParams) {
            total.putAll(requestParams);
        }
        List<Map.Entry<String, String>> entries = new ArrayList<>(total.entrySet());
        // sort by parameter name
        Collections.sort(entries, new SignUtil$1());
        String secret = JniClient.GetAppSecret(APPConfigHelper.getApplication());
        String appId = JniClient.GetAppId(APPConfigHelper.getApplication());

        StringBuilder originString = new StringBuilder(secret);
        // Pairs are appended with no separator, e.g. secret S with a=1 and b=2 gives Sa=1b=2.
        for (int i = 0; i < entries.size(); i++) {
            final Map.Entry<String, String> entry = entries.get(i);
            originString.append(entry.getKey() + "=" + entry.getValue());
        }

        String md5 = DeviceUtil.md5(originString.toString());
        String signOrigin = new StringBuilder().append(appId).append(':').append(md5).toString();
        // getBytes uses the platform default charset, UTF-8 on Android; NO_WRAP keeps the result
        // on one line.
        String result = Base64.encodeToString(signOrigin.getBytes(), Base64.NO_WRAP);
        LjLogUtil.debug("sign result=" + result);
        return result;
    }

    private static Map<String, String> parseQuery(String url) {
        // A null or empty URL yields null, which sign treats as having no URL parameters.
        if (null == url || url.length() == 0) {
            return null;
        }
        Map<String, String> queries = new HashMap<String, String>();
        Uri uri = Uri.parse(url);
        // Throws UnsupportedOperationException for non-hierarchical URIs; getQueryParameter
        // returns only the first decoded value of a repeated name.
        Set<String> parameterNames = uri.getQueryParameterNames();
        for (String key : parameterNames) {
            key = key.toString();
            queries.put(key, uri.getQueryParameter(key));
        }
        return queries;
    }
}
