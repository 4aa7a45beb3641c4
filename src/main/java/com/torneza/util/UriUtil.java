/*
 * Builds request URLs from the base addresses in BaseUriUtil and recognises house-page links in
 * incoming URLs. resolveUrl first tries the house-page pattern through matchHouseUrl and
 * parseUrlSegments. When that fails, it uses parseHsIdUrl, which checks for a URL under the wap
 * base and reads its hsId query parameter. Both paths return a Pair whose first value says whether
 * the URL matched and whose second holds the extracted identifier. The URL builders join strings
 * directly and keep no state.
 */
package com.torneza.util;

import android.util.Pair;
import android.util.Patterns;

import com.torneza.middlewarelibrary.config.BaseUriUtil;
import com.torneza.middlewarelibrary.util.DeviceUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Url处理工具类
 */
public class UriUtil {

    public static final String LOG_URL = "http://www.homeapp.example/client/log";
    public static final String HTTP_PREFIX = "http://";
    /**
     * Query parameter that parseHsIdUrl reads from wap-base URLs.
     */
    private static final String HS_ID_KEY = "hsId";

    /**
     * @return 服务器地址
     */
    public static final String getBaseUrl() {
        // Delegates to a different BaseUriUtil method than getAltBaseUrl; the endpoint builders
        // below all use getAltBaseUrl.
        return BaseUriUtil.getDigBaseUrl();
    }

    public static String getAltBaseUrl() {
        return BaseUriUtil.getBaseUrl();
    }

    public static String getStaticMapUrlWithMarker(double lat, double lon, int width, int height) {
        // Width and height are halved with integer division, e.g. 720 by 401 gives width=360 and
        // height=200; the marker sits at the map centre.
        return "http://api.map.baidu.com/staticimage?" + "center=" + lat + "," + lon + "&width=" + width / 2 + "&height="
               + height / 2 + "&zoom=17" + "&markers=" + lat + "," + lon;
    }

    public static String getStaticMapUrl(double lat, double lon, int width, int height) {
        // Same request as getStaticMapUrlWithMarker without the markers parameter.
        return "http://api.map.baidu.com/staticimage?" + "center=" + lat + "," + lon + "&width=" + width / 2 + "&height="
               + height / 2 + "&zoom=17";
    }
    
    public static String getVerifyCodeUrl() {
        // The millisecond timestamp makes each call give a different URL for the same device.
        return getVerifyCodePrefix() + DeviceUtil.getDeviceId() + "&radom=" + System.currentTimeMillis();
    }

    private static String getVerifyCodePrefix() {
        return  getAltBaseUrl() + "user/VerifyCode/GeneratePicture?device_id=";
    }

    public static String[] parseUrlSegments(String url) {
        String[] result = null;
        if (url == null) {
            return null;
        } else {
            // Expects at least two path segments with ".html" in the last; otherwise indexing
            // fails or indexOf returns -1 and substring throws.
            // "m.homeapp.example/ershou/sh/ab12.html" yields ["sh", "ab12"].
            result = new String[2];
            String[] segs = url.split("/");
            int len = segs.length;
            result[0] = segs[len - 2];
            int dotPos = segs[len - 1].indexOf(".html");
            result[1] = segs[len - 1].substring(0, dotPos);
            return result;
        }
    }

    public static Pair<Boolean, String[]> matchHouseUrl(String url) {
        Pair<Boolean, String[]> result = null;
        if (url != null) {
            boolean match = false;
            Matcher m = getHouseUrlPattern().matcher(url);
            String str = null;
            // Keeps the last match when the URL holds several; with none, str stays null,
            // parseUrlSegments returns null and the pair is (false, null); a null url returns null
            // rather than a pair.
            while (m.find()) {
                str = m.group();
                match = true;
            }
            String[] segments = parseUrlSegments(str);
            result = new Pair<Boolean, String[]>(match, segments);
        }
        return result;
    }

    public static Pattern getHouseUrlPattern() {
        // Create a Pattern
        String patternStr = "(http://){0,1}(m.homeapp.example/)[a-zA-Z]*/[a-zA-Z]*/[0-9a-zA-Z]*.html";
        Pattern pattern = Pattern.compile(patternStr);

        return pattern;
    }

    public static Pair<Boolean, String> parseHsIdUrl(String url) {
        boolean match = false;
        String hsId = null;
        // url must be non-null; any URL under the wap base reports a match, even when hsId is
        // absent and the second value is null.
        if (url.startsWith(BaseUriUtil.getWapBaseUrl())) {
            match = true;
            Map<String, String> params = UrlSchemeUtils.getUrlParams(url);
            hsId = params.get(HS_ID_KEY);
        }
        return new Pair<Boolean, String>(match, hsId);

    }

    public static Pair<Boolean, String> resolveUrl(String url) {
        Pair<Boolean, String> result;
        Pair<Boolean, String[]> matchPair = matchHouseUrl(url);
        // The house pattern takes priority over the hsId form; a null url reaches parseHsIdUrl and
        // throws there.
        if (matchPair != null && matchPair.first) {
            String[] str = matchPair.second;
            String urlPart = str[1];
            result = new Pair<Boolean, String>(matchPair.first, str[1]);
        } else {
            result = parseHsIdUrl(url);
        }
        return result;
    }

    public static boolean isWebUrl(String url) {
        boolean match = false;
        Pattern r = Patterns.WEB_URL;
        Matcher m = r.matcher(url);
        // find() searches for any substring, so text that merely contains a web address counts;
        // further matches do not change the result.
        while (m.find()) {
            match = true;
        }
        return match;
    }

    /**
     * @return yezhu 笔记上传图片url
     */
    public static String getUploadNoteImageUrl() {
        return getAltBaseUrl() + "user/house/uploadNoteImage";
    }

    /**
     * @return yezhu 评论上传图片url
     */
    public static String getUploadCommentPicUrl() {
        return getAltBaseUrl() + "yezhu/comment/uploadCommentPic";
    }

    public static String getPluginVersionUrl(String currentVersion){
        // currentVersion is appended to the query string as given.
        return getAltBaseUrl() + "config/version/plugin?platform=android&version=" + currentVersion;
    }
}
