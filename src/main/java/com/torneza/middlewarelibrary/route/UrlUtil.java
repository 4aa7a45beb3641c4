/*
 * Splits URLs on '?' and '&': parseQuery runs extractQuery then parseParams to build a key-value
 * map, stripQuery keeps the lowercased text before '?', and decodeUrl percent-decodes as UTF-8;
 * map values stay encoded.
 */
package com.torneza.middlewarelibrary.route;

import android.support.annotation.Nullable;

import com.torneza.middlewarelibrary.util.LjLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    /**
     * Returns null for null input or a malformed escape such as "%zz", logging the message;
     * URLDecoder also turns '+' into a space.
     */
    @Nullable
    public static String decodeUrl(String url) {
        String redirectUrl = null;
        try {
            redirectUrl = url == null ? null : URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LjLogUtil.error(e.getMessage());
        }

        return redirectUrl;
    }

    public static Map<String, String> parseQuery(String url) {
        Map<String, String> params = new HashMap<>();
        String query = extractQuery(url);
        if (query != null){
            params = parseParams(query);
        }
        return params;
    }

    /**
     * Requires non-null input; lowercases the path too, and for "?a=1" returns "" since the text
     * before '?' is empty.
     */
    public static String stripQuery(String url){
        String result = "";
        url = url.trim().toLowerCase();
        if (!url.contains("?")) {
            return url;
        }
        String[] tempArray = url.split("[?]");
        if (url.length() > 0 && tempArray.length > 0 && tempArray[0] != null){
            result = tempArray[0];
        }
        return result;
    }

    /**
     * Duplicate keys keep the last value; "a=1=2" splits at the first '=' only, giving a -> "1=2".
     */
    private static Map<String, String> parseParams(String query){
        Map<String, String> params = new HashMap<>();
        if (query == null){
            return params;
        }

        String[] temp = query.split("[&]");
        for (int i = 0; i< temp.length; i++){
            String item = temp[i];
            String[] nameValue = item.split("[=]", 2);
            if (nameValue.length > 1){
                params.put(nameValue[0],nameValue[1]);
            }
            else if (!"".equals(nameValue[0])){
                // A bare "b" maps to "", as does "b=" through the branch above.
                params.put(nameValue[0],"");
            }
        }

        return params;
    }

    /**
     * Returns only the text between the first and second '?': "p?a=1?b=2" gives "a=1"; "p?" gives
     * null because split drops the trailing empty piece.
     */
    private static String extractQuery(String url){
        String result = null;
        if (url == null){
            return result;
        }
        url = url.trim();
        String[] tempArray = url.split("[?]");
        if (url.length() > 1 && tempArray.length > 1 && tempArray[1] != null){
            result = tempArray[1];
        }
        return result;
    }
}
