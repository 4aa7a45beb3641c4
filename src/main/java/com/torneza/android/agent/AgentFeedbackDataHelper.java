/*
 * Parses a feedback configuration JSON string into lookups for the agent feedback screens: gifts
 * keyed by id, tag labels keyed by id, and per-star reward and tag lists stored as comma-separated
 * strings under config.house_showing_record. Parsing happens once, in the constructor, and every
 * getter reads only the state built there. An empty string leaves every source empty, so the
 * getters return empty defaults instead of failing.
 */
package com.torneza.android.agent;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torneza.android.agent.model.Gift;
import com.torneza.middlewarelibrary.initdata.InitDataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentFeedbackDataHelper {

    /**
     * The whole parsed document is kept so that readLevelValues can walk it on each call; level
     * lists are not cached.
     */
    private JsonObject json;
    /**
     * Stays an empty map when product_list is absent, so getGift then falls back to a new Gift.
     */
    private Map<String, Gift> giftMap = new HashMap<>();
    private Map<String, String> tagMap = new HashMap<>();
    private static final String PRODUCT_LIST_KEY = "product_list";
    private static final String TAG_LIST_KEY = "tag_list";
    private static final String CONFIG_KEY = "config";
    private static final String HOUSE_SHOWING_RECORD_KEY = "house_showing_record";
    private static final String LEVEL_KEY = "level";

    public AgentFeedbackDataHelper() {
        // The default constructor reads the stored init-data value named feedback_config through
        // getString3.
        parseConfig(new InitDataUtil().getString3("feedback_config"));
    }

    public AgentFeedbackDataHelper(String jsonStr) {
        parseConfig(jsonStr);
    }

    private void parseConfig(String jsonStr) {
        // Empty input still sets json to an object, so readLevelValues can call has() without a
        // null check.
        if(TextUtils.isEmpty(jsonStr)) {
            json = new JsonObject();
            return;
        }
        Gson gson = new Gson();
        json = gson.fromJson(jsonStr, JsonObject.class);
        if(json.has(PRODUCT_LIST_KEY)) {
            JsonObject object = json.get(PRODUCT_LIST_KEY).getAsJsonObject();
            giftMap = gson.fromJson(object.toString(), new TypeToken<Map<String, Gift>>(){}.getType());
        }
        if(json.has(TAG_LIST_KEY)) {
            JsonObject object = json.get(TAG_LIST_KEY).getAsJsonObject();
            tagMap = gson.fromJson(object.toString(), new TypeToken<Map<String, String>>(){}.getType());
        }
    }

    public Gift getGift(String key) {
        Gift gift;
        if(giftMap.containsKey(key)) {
            gift = giftMap.get(key);
            // The map key is written onto the stored Gift as its id; unknown keys get a fresh Gift
            // rather than null.
            gift.setId(key);
        } else {
            gift = new Gift();
        }
        return gift;
    }

    public String getTag(String key) {
        return tagMap.containsKey(key) ? tagMap.get(key) : "";
    }

    public List<String> getRewards(int star) {
        // For star 3 the key is "level3", so the result comes from
        // config.house_showing_record.level3.reward.
        return readLevelValues(LEVEL_KEY + star, "reward");
    }

    public List<String> getTags(int star) {
        return readLevelValues(LEVEL_KEY + star, "tag");
    }

    private List<String> readLevelValues(String levelKey, String valueKey) {
        if(json.has(CONFIG_KEY)) {
            JsonObject config = json.get(CONFIG_KEY).getAsJsonObject();
            if(config.has(HOUSE_SHOWING_RECORD_KEY)) {
                JsonObject record = config.get(HOUSE_SHOWING_RECORD_KEY).getAsJsonObject();
                if(record != null && record.has(levelKey)) {
                    JsonObject level = record.get(levelKey).getAsJsonObject();
                    if(level.has(valueKey)) {
                        // "a,b,c" becomes [a, b, c]; the list from Arrays.asList is fixed-size, so
                        // callers cannot add or remove items.
                        return Arrays.asList(level.get(valueKey).getAsString().split(","));
                    }
                }
            }
        }
        // Returned when any step of the config path is missing.
        return new ArrayList<>();
    }

}
