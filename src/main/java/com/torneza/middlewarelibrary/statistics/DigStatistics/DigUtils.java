/*
 * Supplies the shared parts of tracking maps. buildCommonParams gathers user, session, city, time,
 * version and location fields. The schema, refer and next-page refer are kept in CacheManager's
 * cache so later events can read them. The two filler classes add entries to a map, either
 * directly or packed as JSON under "action".
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.base.SessionLifeCallback;
import com.torneza.middlewarelibrary.cache.CacheManager;
import com.torneza.middlewarelibrary.util.BasicInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class DigUtils {

    public static final String SCHEMA_KEY = "statisticsSchema";
    public static final String REFER_FOR_NEXT_PAGE_KEY = "referForNextPage";
    public static final String EVT_KEY = "evt";
    /**
     * Event types written under evt: "1,3" for exposure, and "2" for stay, which also carries stt.
     */
    public static final String EVT_EXPOSE_VALUE = "1,3";
    public static final String EVT_DETAIL_VALUE = "2";
    public static final String ACTION_KEY = "action";
    public static final String STT_KEY = "stt";
    public static final String PROJECT_NAME_KEY = "project_name";
    public static final String SEARCH_TYPE_KEY = "search_type";
    public static final String FRAME_ID_KEY = "frame_id";
    public static final String KEY_WORDS_KEY = "key_words";
    public static final String TOPIC_ID_KEY = "topic_id";
    public static final String TAG_DES_KEY = "tag_des";
    public static final String HOUSE_ID_KEY = "house_id";
    public static final String DIG_CLICK_EVENT_KEY = "dig_click_event";


    /**
     * 上传埋点需要的公共参数
     */
    public static Map<String, String> buildCommonParams() {
        Map<String, String> map = new HashMap<>();
        map.put(DigActionWrapper.UCID_KEY, BaseSharedPreferences.getInstance().getUcid());
        // The session id is read from SessionLifeCallback when the map is built.
        map.put(DigActionWrapper.SSID_KEY, SessionLifeCallback.sessionId);
        // The stored city, else the current city config's (empty before any city is chosen).
        map.put(DigActionWrapper.CID_KEY, BaseSharedPreferences.getInstance().getCurrentCity().cityId);
        // Milliseconds since the epoch as a decimal string, taken when this map is built.
        map.put(DigActionWrapper.TS_KEY, System.currentTimeMillis() + "");
        map.put(DigActionWrapper.VERSION_KEY, BasicInfoUtil.getAppVersionName());
        map.put(DigActionWrapper.LATITUDE_KEY, BasicInfoUtil.getLatitudeText());
        map.put(DigActionWrapper.LONGITUDE_KEY, BasicInfoUtil.getLongitudeText());
        return map;
    }

    /**
     * 追加字符串值，用下划线连接
     */
    public static String joinWithUnderscore(String main, String append) {
        // Example: ("list", "top") gives "list_top", while a null or empty append returns main
        // unchanged.
        return !TextUtils.isEmpty(append) ? main + "_" + append : main;
    }

    public static String getStatisticsSchema() {
        // Returns the value last stored by setStatisticsSchema; buildActionBean writes it under
        // "f".
        return CacheManager.getInstance().getCache().get(SCHEMA_KEY);
    }

    public static void setStatisticsSchema(String schema) {
        CacheManager.getInstance().getCache().put(SCHEMA_KEY, schema);
    }

    public static void setReferForNextPage(String referForNextPage) {
        CacheManager.getInstance().getCache().put(REFER_FOR_NEXT_PAGE_KEY, referForNextPage);
    }

    public static String getReferForNextPage() {
        return CacheManager.getInstance().getCache().get(REFER_FOR_NEXT_PAGE_KEY);
    }

    /**
     * 便捷方法，实现 Map 填充
     */
    public static final String REFER_KEY = "statisticsRefer";

    /** The schema of the page the user came from. */
    public static void setRefer(String refer) {
        CacheManager.getInstance().getCache().put(REFER_KEY, refer);
    }

    public static String getReferer() {
        return CacheManager.getInstance().getCache().get(REFER_KEY);
    }

    /** The way to the current page: "refer -> schema". */
    public static String getPath() {
        // String concatenation prints a null part as "null", for example "null -> home" when no
        // refer is set.
        return getReferer() + " -> " + getStatisticsSchema();
    }

    /** The action of a subway filter: city and station. */
    public static Map<String, String> buildSubwayAction(String cityId, String stationId) {
        // Example: ("1", "7") gives the common keys plus action
        // {"city_id":"1","subway_station_id":"7"}.
        return new MapActionFillter(buildCommonParams())
                .addField("city_id", cityId)
                .addField("subway_station_id", stationId)
                .toActionMap();
    }

    public static class MapFillter {
        /**
         * This is the caller's map itself: each addField writes into it, and toMap returns the
         * same object.
         */
        Map<String, String> target;

        public MapFillter(Map<String, String> target) {
            this.target = target;
        }

        public MapFillter addField(String key, String value) {
            this.target.put(key, value);
            return this;
        }

        public Map<String, String> toMap() {
            return target;
        }
    }

    /**
     * 便捷方法，实现 Map (ACTION_KEY) 填充
     */
    public static class MapActionFillter {
        Map<String, String> target;
        /**
         * Collects action entries apart from the map until toActionMap writes them.
         */
        JSONObject actionJson;

        public MapActionFillter(Map<String, String> target) {
            this.target = target;
            this.actionJson = new JSONObject();
        }

        public MapActionFillter addField(String key, String value) {
            this.actionJson.put(key, value);
            return this;
        }

        public Map<String, String> toActionMap() {
            // Overwrites any earlier "action" entry with all fields gathered so far; later
            // addField calls need another toActionMap to reach the map.
            target.put(ACTION_KEY, actionJson.toJSONString());
            return target;
        }
    }
}
