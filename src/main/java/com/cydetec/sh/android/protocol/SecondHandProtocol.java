/*
 * Builds the second-hand search request on the caller's map by adding fixed channel, city and
 * page-size entries. It then parses replies into HouseListResult with Gson.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.secondhand.bean.HouseListResult;

import java.util.Map;

public class SecondHandProtocol extends BaseProtocol<HouseListResult> {

    private Map<String, Object> map;

    public SecondHandProtocol(Map<String, Object> map) {
        // Writes into the caller's map and keeps it. Later changes to that map show up in
        // getParames and getPrarmesMap.
        map.put("channel", "ershoufang");
        map.put("city_id", "310000");
        map.put("limit_count", "20");
        setGetmap(map);
        this.map = map;
    }

    @Override
    protected String getParames() {
        // A map holding only channel=ershoufang yields ?&channel=ershoufang. Null values are left
        // out, and key order follows the map's iteration.
        String parames = "?";
        for (String key : map.keySet()) {
            if (map.get(key) != null)
                parames += "&" + key + "=" + map.get(key) + "";
        }
        return parames;
    }


    @Override
    protected String getKey() {
        return "house/ershoufang/searchv2";
    }


    @Override
    protected HouseListResult parseFromJson(String json) {
        return new Gson().fromJson(json, HouseListResult.class);
    }

    public Map<String, Object> getPrarmesMap() {
        return map;
    }


}
