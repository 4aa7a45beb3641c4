/*
 * Request for the "xuequ/search" endpoint: query parameters sit in a TreeMap that gets a page size
 * and offset at construction, and the JSON reply is parsed with Gson into a
 * SchoolDistrictListResult.
 */
package com.framework.component.module.house.school.holder;

import com.framework.component.module.house.school.bean.SchoolDistrictListResult;
import com.google.gson.Gson;
import com.cydetec.sh.android.protocol.MyBaseProtocol;

import java.util.Map;
import java.util.TreeMap;

public class SchoolDistrictProtocol extends MyBaseProtocol<SchoolDistrictListResult> {

    private String key = "xuequ/search";
    /**
     * TreeMap keeps parameters sorted by key; callers add their own filters to this map.
     */
    public Map<String, Object> map = new TreeMap<String, Object>();

    public SchoolDistrictProtocol() {
        setGetmap(map);
    }

    @Override
    protected SchoolDistrictListResult parseFromJson(String json) {//解析json
        Gson gson = new Gson();
        return gson.fromJson(json, SchoolDistrictListResult.class);
    }

    @Override
    protected String getKey() {//接口getKey
        return key;
    }

    @Override
    public void setGetmap(Map<String, Object> getmap) {
        // Each call resets paging to the first 20 items; limit_count goes in as a string and
        // limit_offset as an integer.
        getmap.put("limit_count", "20");
        getmap.put("limit_offset", 0);

        super.setGetmap(getmap);
    }
}
