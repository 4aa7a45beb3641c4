/*
 * Lazily created singleton that reads single members out of the stored constv2 and mall_const JSON
 * objects. It uses its own InitDataUtil, which reads the same named SharedPreferences files that
 * InitDataUtil writes to. getJsonValue returns a member as a string, and getJsonValueAs converts
 * one with DataUtil.
 */
package com.torneza.middlewarelibrary.initdata;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torneza.middlewarelibrary.util.DataUtil;

public class MidConstHelper {

    private InitDataUtil initDataUtil;

    private static class ConstHelperBuilder {
        /**
         * Created on the first getInstance call; JVM class initialization makes this thread-safe.
         */
        static MidConstHelper instance = new MidConstHelper();

        private ConstHelperBuilder() {
        }
    }

    public static MidConstHelper getInstance() {
        return ConstHelperBuilder.instance;
    }

    MidConstHelper() {
        initDataUtil = new InitDataUtil();
    }

    /**
     * 获得agent页面url前缀
     */
    public String getAgentUrlPrefix() {
        return getConstValue(InitDataFields.M_AGENT_URL_PREFIX);
    }


    private String getConstValue(String tag) {
        return getJsonValue(InitDataFields.CONST_V2, tag);
    }

    private String getMallConstValue(String tag) {
        return getJsonValue(InitDataFields.MALL_CONST, tag);
    }

    private String getJsonValue(String prefsKey, String prefsValue) {
        // Returns an empty string when nothing is stored or the member is missing. For example,
        // stored constv2 {"m_agent_url_prefix":"p","sign":"s"} gives "p". Stored text that is not
        // a JSON object makes getAsJsonObject throw.
        String result = "";
        String config = initDataUtil.getString3(prefsKey);
        if (!TextUtils.isEmpty(config)) {
            JsonParser parser = new JsonParser();
            JsonObject jsonObj = parser.parse(config).getAsJsonObject();
            if (jsonObj != null && jsonObj.has(prefsValue)) {
                result = jsonObj.get(prefsValue).getAsString();
            }
        }
        return result;
    }

    private <T> T getJsonValueAs(String prefsKey, String prefsValue, Class<T> cls) {
        // Same lookup, but the member's JSON text is converted to cls, and null is returned when
        // the member is absent.
        T t = null;
        String config = initDataUtil.getString3(prefsKey);
        if (!TextUtils.isEmpty(config)) {
            JsonParser parser = new JsonParser();
            JsonObject jsonObj = parser.parse(config).getAsJsonObject();
            if (jsonObj != null && jsonObj.has(prefsValue)) {
                t = DataUtil.fromJson(jsonObj.get(prefsValue).toString(), cls);
            }
        }
        return t;
    }


}
