/*
 * Builds the parameter maps for new-house tracking events. Every map starts from
 * DigUtils.buildCommonParams plus pid set to XINFANG_APP_ID. It then gets evt "1,3" for exposure,
 * "2" with stt for stay, or CLICK_EVENT_ID for clicks. Extra values do not go at the top level but
 * into a JSON object stored as a string under "action". MapFillter writes top-level keys into the
 * map in place, while MapActionFillter gathers action keys and writes them only when toActionMap
 * is called.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import android.support.annotation.NonNull;

import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils.MapActionFillter;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils.MapFillter;
import com.torneza.middlewarelibrary.util.Tools;

import java.util.Map;

/**
 * 新房统计事件参数工具类
 *
 */
public class DigEventFactoryNewHouse {

    private static final String XINFANG_TYPE = "xinfang";
    private static final String CLICK_EVENT_NAME = "xinfangapp_click";

    /**
     * 默认参数，添加常用内容
     *
     * @see DigUtils
     */
    private static Map<String, String> defaultXinfangParams() {
        // Each call builds a new common map, so ts holds the time of this call.
        return createFillter(DigUtils.buildCommonParams())
                .addField(DigActionWrapper.PID_KEY, DigActionWrapper.XINFANG_APP_ID)
                .toMap();
    }

    /**
     * 事件 ID 1,3
     * 默认参数，添加常用内容，加上 evt 字段
     */
    public static Map<String, String> buildExposeParams() {
        // Example: the result holds the common keys, pid and evt "1,3", with no action key.
        return createFillter(defaultXinfangParams())
                .addField(DigUtils.EVT_KEY, DigUtils.EVT_EXPOSE_VALUE)
                .toMap();
    }

    /**
     * 事件 ID 1,3
     *
     * @param additionalParams 需要追加的参数
     */
    public static Map<String, String> buildExposeParamsWith(Map<String, String> additionalParams) {
        // Extra entries go into the action JSON; keys that fail Tools.isNotEmpty are skipped, and
        // values are taken as given.
        MapActionFillter actionFillter = createActionFillter(createFillter(defaultXinfangParams())
                .addField(DigUtils.EVT_KEY, DigUtils.EVT_EXPOSE_VALUE)
                .toMap());
        if (additionalParams != null) {
            for (String key : additionalParams.keySet()) {
                if(Tools.isNotEmpty(key)){
                    actionFillter.addField(key, additionalParams.get(key));
                }

            }
        }
        // "action" is set even when additionalParams is null, and then holds an empty JSON object.
        return actionFillter.toActionMap();
    }

    /**
     * 停留事件 ID 2
     *
     * @param stayTime 停留时间
     */
    public static Map<String, String> buildDetailParams(long stayTime) {
        // Example: buildDetailParams(12) gives evt "2" and stt "12"; the unit is the caller's,
        // such as the seconds DigTimer.stop returns.
        return createFillter(defaultXinfangParams())
                .addField(DigUtils.EVT_KEY, DigUtils.EVT_DETAIL_VALUE)
                .addField(DigUtils.STT_KEY, stayTime + "")
                .toMap();
    }

    /**
     * 停留事件 ID 2
     *
     * @param stayTime         停留时间
     * @param additionalParams 需要追加的参数
     */
    public static Map<String, String> buildDetailParamsWith(long stayTime, Map<String, String> additionalParams) {
        // evt and stt stay at the top level while the extras go inside action, with empty keys
        // skipped as in the expose variant.
        MapActionFillter actionFillter = createActionFillter(createFillter(defaultXinfangParams())
                .addField(DigUtils.EVT_KEY, DigUtils.EVT_DETAIL_VALUE)
                .addField(DigUtils.STT_KEY, stayTime + "")
                .toMap());
        if (additionalParams != null) {
            for (String key : additionalParams.keySet()) {
                if(Tools.isNotEmpty(key)){
                    actionFillter.addField(key, additionalParams.get(key));
                }
            }
        }
        return actionFillter.toActionMap();
    }


    /**
     * Also used as the evt value of click events, so clicks carry this id instead of "1,3" or "2".
     */
    public static final String CLICK_EVENT_ID = "10186";

    /**
     * 点击事件 ID 10186
     */
    public static Map<String, String> buildClickParams(String clickName) {
        // Example: buildClickParams("tab") gives evt "10186" and action
        // {"xinfangapp_click":"tab"}.
        return createActionFillter(createFillter(defaultXinfangParams())
                .addField(DigUtils.EVT_KEY, CLICK_EVENT_ID).toMap()
        )
                .addField(CLICK_EVENT_NAME, clickName)
                .toActionMap();
    }

    /**
     * 点击事件 ID 10186
     *
     * @param additionalParams 需要追加的参数
     */
    public static Map<String, String> buildClickParamsWith(String clickName, Map<String, String> additionalParams) {
        MapActionFillter actionFillter = createActionFillter(
                createFillter(defaultXinfangParams())
                        .addField(DigUtils.EVT_KEY, CLICK_EVENT_ID).toMap()
        )
                .addField(CLICK_EVENT_NAME, clickName);
        // Unlike the other With methods, this one drops null keys and null values but keeps empty
        // strings.
        if (additionalParams != null) {
            for (String key : additionalParams.keySet()) {
                if(key != null){
                    String val = additionalParams.get(key);
                    if(val != null){
                        actionFillter.addField(key, val);
                    }
                }
            }
        }
        return actionFillter.toActionMap();
    }

    /* ********************************** 以下是带有参数的基础模板 **********************************/

    /**
     * 事件 ID 1,3，追加 project_name
     */
    public static Map<String, String> buildProjectParams(String projectName) {
        // The action holds only project_name, because a new action filler starts empty over the
        // exposure map.
        return createActionFillter(buildExposeParams())
                .addField(DigUtils.PROJECT_NAME_KEY, projectName)
                .toActionMap();
    }

    /**
     * 事件 ID 2，追加 project_name
     *
     * @param stayTime    停留时间
     */
    public static Map<String, String> buildDetailProjectParams(long stayTime, String projectName) {
        return createActionFillter(buildDetailParams(stayTime))
                .addField(DigUtils.PROJECT_NAME_KEY, projectName)
                .toActionMap();
    }

    /**
     * 事件 ID 1,3，搜索类型为新房
     */
    public static Map<String, String> buildSearchParams() {
        // search_type is the fixed new-house type string, and it is set inside the action.
        return createActionFillter(buildExposeParams())
                .addField(DigUtils.SEARCH_TYPE_KEY, XINFANG_TYPE)
                .toActionMap();
    }

    /**
     * 事件 ID 2，搜索类型为新房
     */
    public static Map<String, String> buildDetailSearchParams(long stayTime) {
        return createActionFillter(buildDetailParams(stayTime))
                .addField(DigUtils.SEARCH_TYPE_KEY, XINFANG_TYPE)
                .toActionMap();
    }

    /**
     * 事件 ID 1,3，追加 project_name 与 frame_id
     *
     * @param frameId     模块 ID
     */
    public static Map<String, String> buildFrameParams(String projectName, String frameId) {
        // Example: ("A", "f1") gives action {"project_name":"A","frame_id":"f1"} on top of evt
        // "1,3".
        return createActionFillter(buildExposeParams())
                .addField(DigUtils.PROJECT_NAME_KEY, projectName)
                .addField(DigUtils.FRAME_ID_KEY, frameId)
                .toActionMap();
    }


    /**
     * 事件 ID 2，追加 project_name 与 frame_id
     *
     * @param frameId     模块 ID
     */
    public static Map<String, String> buildDetailFrameParams(long stayTime, String projectName, String frameId) {
        return createActionFillter(buildDetailParams(stayTime))
                .addField(DigUtils.PROJECT_NAME_KEY, projectName)
                .addField(DigUtils.FRAME_ID_KEY, frameId)
                .toActionMap();
    }

    /**
     * 事件 ID 1,3
     *
     * @param additionalParams 需要追加的参数
     */
    public static Map<String, String> buildBaseParamsWith(Map<String, String> additionalParams) {
        // Every entry is copied into the action, with no filtering of keys or values.
        MapActionFillter actionFillter = createActionFillter(buildExposeParams());
        if (additionalParams != null) {
            for (String key : additionalParams.keySet()) {
                actionFillter.addField(key, additionalParams.get(key));
            }
        }
        return actionFillter.toActionMap();
    }

    /**
     * 事件 ID 2
     *
     * @param stayTime         停留时间
     * @param additionalParams 需要追加的参数
     */
    public static Map<String, String> buildDetailBaseParamsWith(long stayTime, Map<String, String> additionalParams) {
        MapActionFillter actionFillter = createActionFillter(buildDetailParams(stayTime));
        if (additionalParams != null) {
            for (String key : additionalParams.keySet()) {
                actionFillter.addField(key, additionalParams.get(key));
            }
        }
        return actionFillter.toActionMap();
    }

    /* ********************************** 其他方法 ********************************/

    /**
     * 传入一个 Map,填充 action 字段
     */
    public static MapActionFillter createActionFillter(@NonNull Map<String, String> map) {
        // The filler keeps a reference to map and writes "action" into it on toActionMap, so the
        // returned map is the one passed in.
        return new MapActionFillter(map);
    }

    /**
     * 传入一个 Map，填充 Map参数
     */
    public static MapFillter createFillter(@NonNull Map<String, String> map) {
        // Top-level entries are written into the given map itself; no copy is made.
        return new MapFillter(map);
    }

    public static final String FILTER_TYPE_KEY = "filter_type";
    public static final String HOME_ICON_KEY = "home_icon";
    public static final String BAIKE_ICON_KEY = "baike_icon";

    public static final String UDF_SUFFIX = "_udf";
    public static final String SEL_SUFFIX = "_sel";
    public static final String DEL_SUFFIX = "_del";

    public static final String BUILDING_ID_KEY = "building_id";//楼盘ID
    public static final String IS_HOTSUG_KEY = "is_hotsug";
    public static final String IS_HISTORY_KEY = "is_history";
    public static final String IS_SUGGESTION_KEY = "is_suggestion";

    /** The exposure of a new-house detail: its id goes under "house_id" in the action. */
    public static Map<String, String> buildDetailExposeParams(long id) {
        Map<String, String> params = new java.util.HashMap<String, String>();
        params.put(DigUtils.HOUSE_ID_KEY, String.valueOf(id));
        // Example: id 42 gives evt "1,3" and action {"house_id":"42"}.
        return buildExposeParamsWith(params);
    }
}
