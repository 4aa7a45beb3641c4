/*
 * Uploads tracking events through DigServices. Each method builds a parameter map, wraps it with
 * DigActionWrapper.buildActionBean and hands it to DigServices.uploadBean. Fixed events and user
 * actions start from DigUtils.buildCommonParams plus an "evt" code, while new-house maps come from
 * DigEventFactoryNewHouse.
 */
package com.torneza.middlewarelibrary.statistics;

import com.alibaba.fastjson.JSONObject;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigActionWrapper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigEventFactoryNewHouse;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigServices;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils;

import java.util.Map;

/**
 * 数据统计埋点辅助类
 */

public class MidDigUploadHelper {

    /**
     * 上传 10095 事件
     */
    public static void uploadEvent10095() {
        DigServices.uploadBean(DigActionWrapper.buildActionBean(MidDigUploadHelper.buildEventParams("10095")));
    }

    /**
     * 上传 10303 事件
     */
    public static void uploadEvent10303() {
        DigServices.uploadBean(DigActionWrapper.buildActionBean(MidDigUploadHelper.buildEventParams("10303")));
    }

    /**
     * 上传 10384 事件
     */
    public static void uploadEvent10384() {
        DigServices.uploadBean(DigActionWrapper.buildActionBean(MidDigUploadHelper.buildEventParams("10384")));
    }

    /**
     * 行为事件-用户操作后拼装的字符串
     */
    public static void uploadAction(String action) {
        DigServices.uploadBean(DigActionWrapper.buildActionBean(MidDigUploadHelper.buildActionParams(action)));
    }

    /**
     * Example: action "tab_click" gives evt "10156" and action {"action":"tab_click"}, encoded by
     * fastjson.
     */
    private static Map<String, String> buildActionParams(String action) {
        Map<String, String> paramMap = DigUtils.buildCommonParams();
        paramMap.put("evt", "10156");
        JSONObject json = new JSONObject();
        json.put("action", action);
        // Stored as a JSON string because the map holds only string values.
        paramMap.put("action", json.toJSONString());
        return paramMap;
    }

    /**
     * Puts evt after the common parameters, so it replaces any evt they contain.
     */
    private static Map<String, String> buildEventParams(String evt) {
        Map<String, String> paramMap = DigUtils.buildCommonParams();
        paramMap.put("evt", evt);
        return paramMap;
    }

    /**
     * 新房曝光
     */
    public static void uploadNewHouseEvent(Map<String,String> params){
        sendDigEvent(DigEventFactoryNewHouse.buildExposeParamsWith(params));
    }

    public static void uploadNewHouseEventById(long id, Map<String, String> params){
        sendDigEvent(DigEventFactoryNewHouse.buildDetailParamsWith(id,params));
    }

    /**
     * Shared last step for the new-house uploads; other code can also pass its own complete map
     * here.
     */
    public static void sendDigEvent(Map<String, String> paramMap) {
        DigServices.uploadBean(DigActionWrapper.buildActionBean(paramMap));
    }

}
