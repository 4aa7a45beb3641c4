/*
 * Builds the request for one school's detail. The constructor puts the school id under "id" in the
 * GET parameter map, getKey supplies the endpoint path, and Gson turns the JSON reply into a
 * SchoolDetailResult.
 */
package com.framework.component.module.house.school.holder;

import com.framework.component.module.house.school.bean.SchoolDetailResult;
import com.google.gson.Gson;
import com.cydetec.sh.android.protocol.MyBaseProtocol;

import java.util.HashMap;
import java.util.Map;

public class SchoolDetailProtocol extends MyBaseProtocol<SchoolDetailResult> {
    public SchoolDetailProtocol(String schoolId){
        Map<String, Object> map = new HashMap<>();
        map.put("id", schoolId);
        setGetmap(map);
    }

    @Override
    protected String getKey() {
        return "api/v4/online/xuequ/detail";
    }

    @Override
    protected SchoolDetailResult parseFromJson(String jsonString) {
        return new Gson().fromJson(jsonString, SchoolDetailResult.class);
    }
}
