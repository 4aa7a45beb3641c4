/*
 * Builds the parameter maps for analytics events, one static factory method per event kind. Each
 * method starts from baseParams(), which is the shared common parameters plus a fixed "pid". It
 * then sets an "evt" code and usually adds an "action" entry: a fastjson JSONObject of
 * event-specific fields, serialized to a string. commonEvent is the exception for the code: it
 * finds its evt by reflection over annotated constant classes through resolvePageArea and
 * collectEvtIds. The class holds no mutable state, so the methods can be called in any order.
 */
package com.torneza.statistics.DigStatistics;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.torneza.android.asset.model.SubscribeRequest;
import com.torneza.android.map.model.FilterBean;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigCommonEvent;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.EventConstant;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.EventConstant$EvtID;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.EventConstant$ZhinanEvent;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.EventConstant$ErshouDetailAreaEvent;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.EventConstant$HomePageAreaEvent;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.EventConstant$CommunityDetailAreaEvent;
import com.torneza.middlewarelibrary.util.LjLogUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only factory; callers send or merge the returned map themselves. Several events share one
 * payload shape and differ only in their evt code, so choosing the method is what chooses the
 * code.
 */
public class DigEventFactory {

    /**
     * The constants below are key names used inside the action JSON object. The top-level keys
     * "evt", "action" and "pid" are written as literals in each method instead.
     */
    private static final String INDEX = "index";
    private static final String SUG_QUERY = "sug_query";

    /**
     * Several of these keys are always written next to another key, such as source with stat_id in
     * the agent-community events, or only under a condition, such as push_type in pushEvent.
     */
    private static final String TYPE = "type";
    private static final String MESSAGE_TYPE = "message_type";
    private static final String PUSH_TYPE = "push_type";
    private static final String MOVE_TYPE = "move_type";
    private static final String SOURCE = "source";
    private static final String STAT_ID = "stat_id";

    /**
     * Used only by urlEvent. The longer ACTION_URL key below is the one the search and message
     * events use.
     */
    private static final String URL = "url";

    /**
     * tel and agent_id always appear together in the two contact-agent events. status also appears
     * on its own in agentStatusEvent and statusChangeEvent.
     */
    private static final String TEL = "tel";
    private static final String AGENT_ID = "agent_id";
    private static final String STATUS = "status";
    private static final String TAG = "tag";
    private static final String HOUSE_CODE = "house_code";
    private static final String LOCATION = "location";
    private static final String EXTRA1 = "extra1";
    private static final String COMMUNITY_ID = "community_id";
    private static final String TAB_NAME = "tab_name";

    /**
     * CONDITION is shared by five events (10196-10199 and 10200). The search events carry their
     * request under SEARCH_CONDITION instead.
     */
    private static final String ACTION_URL = "action_url";
    private static final String SEARCH_RESULT = "search_result";
    private static final String SEARCH_CONDITION = "search_condition";
    private static final String CONDITION = "condition";
    private static final String SE_SOURCE = "se_source";
    private static final String MSG_TYPE = "msg_type";
    private static final String M_URL = "m_url";
    private static final String MODULE_INDEX = "module_index";
    private static final String URL_INDEX = "url_index";
    /**
     * This inner key is the same word as the top-level "action" parameter, so actionEvent produces
     * an action string like {"action":"..."}.
     */
    private static final String ACTION = "action";
    private static final String ID = "id";
    private static final String SHARE_TYPE = "share_type";
    private static final String QUERY = "query";
    private static final String IS_SUG = "is_sug";
    private static final String IS_HISTORY = "is_history";

    /**
     * Both keys hold nested objects rather than strings: a copied map for gujia_info and a
     * serialized request bean for house_info.
     */
    private static final String GUJIA_INFO = "gujia_info";
    private static final String HOUSE_INFO = "house_info";

    /**
     * Every factory method begins here, so a change to the common parameters or to pid affects
     * every event produced by this class.
     */
    private static Map<String, String> baseParams() {
        Map<String, String> params = DigUtils.buildCommonParams();
        // put replaces any "pid" value already present in the common parameters, so this value
        // always wins.
        params.put("pid", "lianjiaapp");
        return params;
    }

    /**
     * Same payload as contactAgentEvent (tel and agent_id). Only the evt code differs: 10085 here
     * and 10087 there.
     */
    static Map<String, String> contactAgentTelEvent(String agentId, String tel) {
        Map<String, String> params = baseParams();
        params.put("evt", "10085");

        JSONObject actionJson = new JSONObject();
        actionJson.put(TEL, tel);
        actionJson.put(AGENT_ID, agentId);

        // The action is stored as a JSON string, not a nested map. fastjson leaves null-valued
        // keys out by default, so a null tel yields {"agent_id":"..."} alone.
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Carries only a status string under "status". statusChangeEvent builds the same shape under
     * evt 10248.
     */
    static Map<String, String> agentStatusEvent(String status) {
        Map<String, String> params = baseParams();
        params.put("evt", "10086");

        JSONObject actionJson = new JSONObject();
        actionJson.put(STATUS, status);

        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Second contact-agent code. The payload is identical to contactAgentTelEvent above.
     */
    static Map<String, String> contactAgentEvent(String agentId, String tel) {
        Map<String, String> params = baseParams();
        params.put("evt", "10087");

        JSONObject actionJson = new JSONObject();
        actionJson.put(TEL, tel);
        actionJson.put(AGENT_ID, agentId);

        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Events without any action entry consist only of the common parameters, pid and evt.
     */
    static Map<String, String> basicEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10088");
        return params;
    }

    /**
     * One of several house_code-only payloads: 10089 here, and 10194, 10195 and 10291 further
     * down. houseCodeOptionalEvent and houseDetailEvent add the key only when it is non-empty.
     */
    static Map<String, String> houseCodeEvent(String houseCode) {
        Map<String, String> params = baseParams();
        params.put("evt", "10089");

        JSONObject actionJson = new JSONObject();
        actionJson.put(HOUSE_CODE, houseCode);

        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> agentEvent(String agentId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10092");

        JSONObject actionJson = new JSONObject();
        actionJson.put(AGENT_ID, agentId);

        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> agentFollowEvent(String agentId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10093");

        JSONObject actionJson = new JSONObject();
        actionJson.put(AGENT_ID, agentId);

        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * pageOpenEvent, pageCloseEvent and pageExitEvent differ only in evt (10094, 10095, 10096) and
     * carry no action.
     */
    static Map<String, String> pageOpenEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10094");

        return params;
    }

    static Map<String, String> pageCloseEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10095");

        return params;
    }

    static Map<String, String> pageExitEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10096");

        return params;
    }

    /**
     * Carries only community_id. The same payload is used by communityFilterEvent (10201) and
     * communityShareEvent (10202).
     */
    static Map<String, String> communityEvent(String communityId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10103");

        JSONObject actionJson = new JSONObject();
        actionJson.put(COMMUNITY_ID, communityId);

        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * The evt value "1,3" is a single string containing a comma, stored as is and not split here.
     */
    static Map<String, String> pageGroupEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "1,3");
        return params;
    }

    /**
     * Same "1,3" evt as pageGroupEvent, with a house_code added to the action.
     */
    static Map<String, String> houseGroupEvent(String houseCode) {
        Map<String, String> params = baseParams();
        params.put("evt", "1,3");

        JSONObject actionJson = new JSONObject();
        actionJson.put(HOUSE_CODE, houseCode);

        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Always writes tab_name, even when it is null or empty. tabSwitchEvent skips the action
     * entirely for an empty name.
     */
    static Map<String, String> tabEvent(String tab) {
        Map<String, String> params = baseParams();
        params.put("evt", "10100");

        JSONObject actionJson = new JSONObject();
        actionJson.put(TAB_NAME, tab);

        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Combines the result count, the request object and the URL that produced it under one evt
     * (10101).
     */
    public static Map<String, String> searchResultEvent(int searchResult, SecondHandHosueListRequest searchCondition, String url) {
        Map<String, String> params = baseParams();
        params.put("evt", "10101");
        JSONObject actionJson = new JSONObject();
        // The int is stored as a string, so the JSON reads "search_result":"12" rather than 12.
        actionJson.put(SEARCH_RESULT, String.valueOf(searchResult));
        // The request bean is put as an object, so toJSONString serializes it as a nested JSON
        // object under search_condition.
        actionJson.put(SEARCH_CONDITION, searchCondition);
        actionJson.put(ACTION_URL, url);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Carries only action_url. mUrlEvent uses the m_url key under 10177, and urlEvent uses the url
     * key under 10326.
     */
    public static Map<String, String> actionUrlEvent(String url) {
        Map<String, String> params = baseParams();
        params.put("evt", "10102");
        JSONObject actionJson = new JSONObject();
        actionJson.put(ACTION_URL, url);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Both searchLocationEvent overloads share evt 10252. This one omits house_code.
     */
    public static Map<String, String> searchLocationEvent(SecondHandHosueListRequest searchCondition, String location) {
        Map<String, String> params = baseParams();
        params.put("evt", "10252");
        JSONObject actionJson = new JSONObject();
        actionJson.put(SEARCH_CONDITION, searchCondition);
        actionJson.put(LOCATION, location);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /** searchLocationEvent with the clicked house's code in the action. */
    public static Map<String, String> searchLocationEvent(SecondHandHosueListRequest searchCondition, String location, String houseCode) {
        // Same evt and keys as the two-argument overload, plus house_code. A null houseCode
        // serializes the same as the shorter overload.
        Map<String, String> params = baseParams();
        params.put("evt", "10252");
        JSONObject actionJson = new JSONObject();
        actionJson.put(SEARCH_CONDITION, searchCondition);
        actionJson.put(LOCATION, location);
        actionJson.put(HOUSE_CODE, houseCode);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Single se_source field under evt 10158.
     */
    public static Map<String, String> seSourceEvent(String value) {
        Map<String, String> params = baseParams();
        params.put("evt", "10158");
        JSONObject actionJson = new JSONObject();
        actionJson.put(SE_SOURCE, value);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Equivalent to pairEvent("action", action): both use evt 10156 and a one-key action object.
     */
    public static Map<String, String> actionEvent(String action) {
        Map<String, String> params = baseParams();
        params.put("evt", "10156");
        JSONObject actionJson = new JSONObject();
        actionJson.put(ACTION, action);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    // 只有在 type 或 url 非空时才写入 action
    public static Map<String, String> msgTypeEvent(String type, String url) {
        Map<String, String> params = baseParams();
        params.put("evt", "10157");
        JSONObject actionJson = new JSONObject();
        // needPush records whether either field was added. For example, type "" with url "x" gives
        // {"action_url":"x"}, and both empty leave the map with no action key.
        boolean needPush = false;
        if (!TextUtils.isEmpty(type)) {
            actionJson.put(MSG_TYPE, type);
            needPush = true;
        }
        if (!TextUtils.isEmpty(url)) {
            actionJson.put(ACTION_URL, url);
            needPush = true;
        }
        if (needPush) {
            params.put("action", actionJson.toJSONString());
        }
        return params;
    }

    /**
     * The m_url value goes in unchanged; no emptiness check.
     */
    public static Map<String, String> mUrlEvent(String value) {
        Map<String, String> params = baseParams();
        params.put("evt", "10177");
        JSONObject actionJson = new JSONObject();
        actionJson.put(M_URL, value);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Exposure event with no payload. The per-module and per-URL variants follow.
     */
    public static Map<String, String> exposureEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10159");
        return params;
    }

    /**
     * The five module events (10160-10164) carry the same single module_index field. Only the evt
     * code tells exposure, click, show, hide and scroll apart.
     */
    public static Map<String, String> moduleExposureEvent(int moduleIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10160");

        JSONObject actionJson = new JSONObject();
        // The index is stringified, so module 0 becomes "module_index":"0". Negative values pass
        // through unchecked.
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));

        params.put("action", actionJson.toJSONString());
        return params;
    }

    public static Map<String, String> moduleClickEvent(int moduleIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10161");

        JSONObject actionJson = new JSONObject();
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));

        params.put("action", actionJson.toJSONString());
        return params;
    }

    public static Map<String, String> moduleShowEvent(int moduleIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10162");

        JSONObject actionJson = new JSONObject();
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));

        params.put("action", actionJson.toJSONString());
        return params;
    }

    public static Map<String, String> moduleHideEvent(int moduleIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10163");

        JSONObject actionJson = new JSONObject();
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));

        params.put("action", actionJson.toJSONString());
        return params;
    }

    public static Map<String, String> moduleScrollEvent(int moduleIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10164");

        JSONObject actionJson = new JSONObject();
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));

        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * The five URL events (10165-10169) pair module_index with url_index. Both are stringified in
     * the same way as the module events.
     */
    public static Map<String, String> urlExposureEvent(int moduleIndex, int MURLIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10165");
        JSONObject actionJson = new JSONObject();
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));

        // The MURLIndex argument is written under the url_index key.
        actionJson.put(URL_INDEX, String.valueOf(MURLIndex));
        params.put("action", actionJson.toJSONString());
        return params;
    }

    public static Map<String, String> urlClickEvent(int moduleIndex, int MURLIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10166");

        JSONObject actionJson = new JSONObject();
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));
        actionJson.put(URL_INDEX, String.valueOf(MURLIndex));

        params.put("action", actionJson.toJSONString());
        return params;
    }

    public static Map<String, String> urlShowEvent(int moduleIndex, int MURLIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10167");

        JSONObject actionJson = new JSONObject();
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));
        actionJson.put(URL_INDEX, String.valueOf(MURLIndex));

        params.put("action", actionJson.toJSONString());
        return params;
    }

    public static Map<String, String> urlHideEvent(int moduleIndex, int MURLIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10168");

        JSONObject actionJson = new JSONObject();
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));
        actionJson.put(URL_INDEX, String.valueOf(MURLIndex));

        params.put("action", actionJson.toJSONString());
        return params;
    }

    public static Map<String, String> urlScrollEvent(int moduleIndex, int MURLIndex) {
        Map<String, String> params = baseParams();
        params.put("evt", "10169");
        JSONObject actionJson = new JSONObject();
        actionJson.put(MODULE_INDEX, String.valueOf(moduleIndex));
        actionJson.put(URL_INDEX, String.valueOf(MURLIndex));
        params.put("action", actionJson.toJSONString());
        return params;
    }


    /**
     * The evt comes from the page area's annotation, not from a literal. Location and extra1 are
     * optional and go into the action only when non-empty.
     */
    public static Map<String, String> commonEvent(DigCommonEvent userClick) {
        Map<String, String> params = baseParams();
        // resolvePageArea returns null when no constant class maps the area, and that null is what
        // gets put under "evt".
        String event = resolvePageArea(userClick.getPage_area());
        params.put("evt", event);

        // The action object is created lazily, so an event with neither location nor extra1 has no
        // action key. For example, location "top" with extra1 "" gives {"location":"top"}.
        JSONObject actionJson = null;

        if (!TextUtils.isEmpty(userClick.getLocation())) {
            actionJson = new JSONObject();

            actionJson.put(LOCATION, userClick.getLocation());
        }

        if (!TextUtils.isEmpty(userClick.getExtra1())) {
            if (actionJson == null) {
                actionJson = new JSONObject();
            }
            actionJson.put(EXTRA1, userClick.getExtra1());
        }

        // Written only when at least one optional field was added, matching the checks above.
        if (actionJson != null) {
            params.put("action", actionJson.toJSONString());
        }
        return params;
    }

    // 依次在各事件常量类中查找页面区域对应的 evt id，找不到返回 null
    private static String resolvePageArea(String area) {

        // Lookup order matters: the first class whose annotated field values contain the area
        // supplies the id. A duplicate area in a later class is never reached.
        String[] ids = {
                EventConstant$CommunityDetailAreaEvent.NAME,
                EventConstant$HomePageAreaEvent.NAME,
                EventConstant$ErshouDetailAreaEvent.NAME,
                EventConstant$ZhinanEvent.NAME
        };
        // Each call rebuilds the maps by reflection, scanning up to four classes per commonEvent,
        // because nothing is cached.
        for (String clazz : ids) {
            String id = collectEvtIds(clazz).get(area);
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }
        return null;
    }

    // 通过反射收集带 EvtID 注解的静态字段：字段值 -> evt id
    private static HashMap<String, String> collectEvtIds(String className) {
        // Maps each annotated field's string value to the id from its EvtID annotation. A fresh
        // map is built per call.
        HashMap<String, String> ids = new HashMap<String, String>();

        try {

            // The NAME constants must hold fully qualified class names. An unknown name throws
            // ClassNotFoundException, which is caught below, so an empty map is returned.
            Class<?> demo = Class.forName(className);
            Field[] fields = demo.getDeclaredFields();
            for (Field field : fields) {
                EventConstant$EvtID annotation = field.getAnnotation(EventConstant$EvtID.class);
                if (annotation != null) {
                    // The argument to Field.get is ignored for static fields. The cast requires
                    // the annotated fields to be Strings, and a failure stops the scan with only
                    // the earlier fields collected.
                    String value = (String) field.get(demo);
                    // If two annotated fields share a value, the one visited later overwrites the
                    // earlier id. getDeclaredFields does not fix that order.
                    ids.put(value, annotation.id());
                }
            }
        } catch (Exception e) {
            // Any reflection failure is only logged. The caller gets whatever was collected before
            // the failure, possibly an empty map.
            LjLogUtil.error(e.getMessage());
        }

        return ids;
    }

    /**
     * Load event with no payload under evt 10192.
     */
    static Map<String, String> listLoadEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10192");
        return params;
    }

    static Map<String, String> gujiaInfoEvent(Map<String, String> gujiaInfoParams) {
        Map<String, String> params = baseParams();
        params.put("evt", "10193");

        // The caller's entries are copied into a separate JSONObject, which is then nested under
        // gujia_info rather than flattened into the action.
        JSONObject gujiaInfo = new JSONObject();
        gujiaInfo.putAll(gujiaInfoParams);


        JSONObject actionJson = new JSONObject();
        actionJson.put(GUJIA_INFO, gujiaInfo);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Carries only "id". shareEvent adds share_type to the same id key, and statusUpdateEvent adds
     * status.
     */
    static Map<String, String> detailIdEvent(String id) {
        Map<String, String> params = baseParams();
        params.put("evt", "10187");

        JSONObject actionJson = new JSONObject();
        actionJson.put(ID, id);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> shareEvent(String shareId, String shareType) {
        Map<String, String> params = baseParams();
        params.put("evt", "10188");

        JSONObject actionJson = new JSONObject();
        actionJson.put(ID, shareId);
        actionJson.put(SHARE_TYPE, shareType);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * The option list is serialized as a JSON array under condition, one element per selected
     * option.
     */
    static Map<String, String> filterConditionEvent(List<FilterBean.CheckFiltersEntity.OptionsEntityBase> filterValues) {
        Map<String, String> params = baseParams();
        params.put("evt", "10196");
        JSONObject actionJson = new JSONObject();
        actionJson.put(CONDITION, filterValues);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> searchQueryEvent(String query, String condition, boolean isSug, boolean isHis) {
        Map<String, String> params = baseParams();
        params.put("evt", "10197");

        JSONObject actionJson = new JSONObject();
        actionJson.put(CONDITION, condition);
        actionJson.put(QUERY, query);
        // Booleans are encoded as "1" or "0" strings. For example, isSug true with isHis false
        // gives "is_sug":"1","is_history":"0".
        actionJson.put(IS_SUG, isSug ? "1" : "0");
        actionJson.put(IS_HISTORY, isHis ? "1" : "0");
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * conditionEvent, filterEvent and sortEvent write the same single condition field. Only evt
     * 10198, 10199 or 10200 distinguishes them.
     */
    static Map<String, String> conditionEvent(String condition) {
        Map<String, String> params = baseParams();
        params.put("evt", "10198");

        JSONObject actionJson = new JSONObject();
        actionJson.put(CONDITION, condition);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> filterEvent(String condition) {
        Map<String, String> params = baseParams();
        params.put("evt", "10199");

        JSONObject actionJson = new JSONObject();
        actionJson.put(CONDITION, condition);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> sortEvent(String condition) {
        Map<String, String> params = baseParams();
        params.put("evt", "10200");

        JSONObject actionJson = new JSONObject();
        actionJson.put(CONDITION, condition);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> communityFilterEvent(String communityId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10201");

        JSONObject actionJson = new JSONObject();
        actionJson.put(COMMUNITY_ID, communityId);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Favorite (10194) and share (10195) carry the same house_code payload.
     */
    static Map<String, String> houseFavoriteEvent(String houseCode) {
        Map<String, String> params = baseParams();
        params.put("evt", "10194");

        JSONObject actionJson = new JSONObject();
        actionJson.put(HOUSE_CODE, houseCode);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> houseShareEvent(String houseCode) {
        Map<String, String> params = baseParams();
        params.put("evt", "10195");

        JSONObject actionJson = new JSONObject();
        actionJson.put(HOUSE_CODE, houseCode);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> communityShareEvent(String communityId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10202");

        JSONObject actionJson = new JSONObject();
        actionJson.put(COMMUNITY_ID, communityId);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> statusUpdateEvent(String id, String status) {
        Map<String, String> params = baseParams();
        params.put("evt", "10245");

        JSONObject actionJson = new JSONObject();
        actionJson.put(ID, id);
        actionJson.put(STATUS, status);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Show and hide page events (10246 and 10247) carry no action.
     */
    static Map<String, String> pageShowEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10246");
        return params;
    }

    static Map<String, String> pageHideEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10247");
        return params;
    }

    static Map<String, String> statusChangeEvent(String status) {
        Map<String, String> params = baseParams();
        params.put("evt", "10248");
        JSONObject actionJson = new JSONObject();
        actionJson.put(STATUS, status);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Single tag field under evt 10249. typeEvent writes type under 10250.
     */
    static Map<String, String> tagEvent(String tag) {
        Map<String, String> params = baseParams();
        params.put("evt", "10249");
        JSONObject actionJson = new JSONObject();
        actionJson.put(TAG, tag);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> typeEvent(String type) {
        Map<String, String> params = baseParams();
        params.put("evt", "10250");
        JSONObject actionJson = new JSONObject();
        actionJson.put(TYPE, type);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Back event with no payload under evt 10251.
     */
    static Map<String, String> pageBackEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10251");
        return params;
    }

    // houseCode 可选，为空时不写入 action
    static Map<String, String> houseCodeOptionalEvent(String houseCode) {
        Map<String, String> params = baseParams();
        params.put("evt", "10253");
        // An empty or null code skips the action key entirely instead of writing an empty object.
        if (!TextUtils.isEmpty(houseCode)) {
            JSONObject actionJson = new JSONObject();
            actionJson.put(HOUSE_CODE, houseCode);
            params.put("action", actionJson.toJSONString());
        }
        return params;
    }

    /**
     * pageLeaveEvent (10254) and pageEnterEvent (10259) carry no action.
     */
    static Map<String, String> pageLeaveEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10254");
        return params;
    }

    static Map<String, String> subscribeEvent(SubscribeRequest subscribeRequest) {
        Map<String, String> params = baseParams();
        params.put("evt", "10255");
        // A null request yields no action. Otherwise the bean is serialized as a nested object
        // under house_info.
        if (subscribeRequest != null) {
            JSONObject actionJson = new JSONObject();
            actionJson.put(HOUSE_INFO, subscribeRequest);
            params.put("action", actionJson.toJSONString());
        }
        return params;
    }

    /**
     * Same optional house_code rule as houseCodeOptionalEvent, under evt 10256.
     */
    static Map<String, String> houseDetailEvent(String houseCode) {
        Map<String, String> params = baseParams();
        params.put("evt", "10256");
        if (!TextUtils.isEmpty(houseCode)) {
            JSONObject actionJson = new JSONObject();
            actionJson.put(HOUSE_CODE, houseCode);
            params.put("action", actionJson.toJSONString());
        }
        return params;
    }

    /**
     * searchCondition is typed Object, so any bean or map the caller passes is serialized by
     * fastjson as it is.
     */
    static Map<String, String> indexHouseSearchEvent(String index, Object searchCondition, String houseCode) {
        Map<String, String> params = baseParams();
        params.put("evt", "10257");
        JSONObject actionJson = new JSONObject();
        actionJson.put(INDEX, index);
        actionJson.put(HOUSE_CODE, houseCode);
        actionJson.put(SEARCH_CONDITION, searchCondition);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Records the typed query, the position of the chosen suggestion and the suggestion text under
     * 10258.
     */
    static Map<String, String> suggestQueryEvent(String query, String index, String sugQuery) {
        Map<String, String> params = baseParams();
        params.put("evt", "10258");
        JSONObject actionJson = new JSONObject();
        actionJson.put(QUERY, query);
        actionJson.put(INDEX, index);
        actionJson.put(SUG_QUERY, sugQuery);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> pageEnterEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10259");
        return params;
    }

    /**
     * locationEvent (10296) and locationTrackEvent (10302) write the same location string.
     */
    static Map<String, String> locationEvent(String location) {
        Map<String, String> params = baseParams();
        params.put("evt", "10296");
        JSONObject actionJson = new JSONObject();
        actionJson.put(LOCATION, location);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> locationTrackEvent(String location) {
        Map<String, String> params = baseParams();
        params.put("evt", "10302");
        JSONObject actionJson = new JSONObject();
        actionJson.put(LOCATION, location);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * The caller supplies the evt code directly. No action is added.
     */
    static Map<String, String> rawEvent(String event) {
        Map<String, String> params = baseParams();
        params.put("evt", event);
        return params;
    }

    /**
     * The get_verifycode_type key is written as a literal here rather than through a constant.
     */
    static Map<String, String> verifyCodeEvent(String verifyCode) {
        Map<String, String> params = baseParams();
        params.put("evt", "10270");
        JSONObject actionJson = new JSONObject();
        actionJson.put("get_verifycode_type", verifyCode);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * The key "3rd_party_type" is a literal and starts with a digit, which JSON allows.
     */
    static Map<String, String> thirdPartyLoginEvent(String loginType) {
        Map<String, String> params = baseParams();
        params.put("evt", "10273");
        JSONObject actionJson = new JSONObject();
        actionJson.put("3rd_party_type", loginType);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> houseStatusEvent(String houseCode, String status) {
        Map<String, String> params = baseParams();
        params.put("evt", "10281");
        JSONObject actionJson = new JSONObject();
        // These literal keys are the same strings as the HOUSE_CODE and STATUS constants.
        // house_code is always written, and status only when non-empty.
        actionJson.put("house_code", houseCode);
        if (!TextUtils.isEmpty(status)) {
            actionJson.put("status", status);
        }
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Refresh event with no payload under evt 10282.
     */
    static Map<String, String> pageRefreshEvent() {
        Map<String, String> params = baseParams();
        params.put("evt", "10282");
        return params;
    }

    /**
     * An empty type means no action key. Otherwise the action is {"message_type":type}.
     */
    static Map<String, String> messageTypeEvent(String type) {
        Map<String, String> params = baseParams();
        params.put("evt", "10283");
        if (!TextUtils.isEmpty(type)) {
            JSONObject actionJson = new JSONObject();
            actionJson.put(MESSAGE_TYPE, type);
            params.put("action", actionJson.toJSONString());
        }
        return params;
    }

    /**
     * Unlike tabEvent and tabOpenEvent, an empty name drops the action entirely.
     */
    static Map<String, String> tabSwitchEvent(String name) {
        Map<String, String> params = baseParams();
        params.put("evt", "10284");
        if (!TextUtils.isEmpty(name)) {
            JSONObject actionJson = new JSONObject();
            actionJson.put(TAB_NAME, name);
            params.put("action", actionJson.toJSONString());
        }
        return params;
    }

    // 按推送类型映射 push_type
    static Map<String, String> pushEvent(String houseCode, String ssid) {
        Map<String, String> params = baseParams();
        params.put("evt", "10290");
        JSONObject actionJson = new JSONObject();
        actionJson.put(HOUSE_CODE, houseCode);
        // A switch on a String calls hashCode, so a null ssid throws NullPointerException here.
        // Any ssid other than the four cases leaves push_type out, and the action holds house_code
        // only.
        switch (ssid) {
            case "ershoufang_new_picture":
                actionJson.put(PUSH_TYPE, "picture");
                break;
            case "ershoufang_price_changed":
                actionJson.put(PUSH_TYPE, "discount");
                break;
            case "ershoufang_ting_shou":
                actionJson.put(PUSH_TYPE, "suspend");
                break;
            case "ershoufang_deal":
                actionJson.put(PUSH_TYPE, "sold");
                break;
            default:
                break;
        }
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * House-code-only payload under evt 10291.
     */
    static Map<String, String> houseEvent(String houseCode) {
        Map<String, String> params = baseParams();
        params.put("evt", "10291");
        JSONObject actionJson = new JSONObject();
        actionJson.put(HOUSE_CODE, houseCode);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * The int position is stringified into location. For example, 3 gives "location":"3".
     */
    static Map<String, String> locationIndexEvent(int location) {
        Map<String, String> params = baseParams();
        params.put("evt", "10295");
        JSONObject actionJson = new JSONObject();
        actionJson.put(LOCATION, String.valueOf(location));
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * move_type is always written, and community_id only when non-empty.
     */
    static Map<String, String> moveEvent(String type, String communityId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10298");
        JSONObject actionJson = new JSONObject();
        actionJson.put(MOVE_TYPE, type);
        if (!TextUtils.isEmpty(communityId)) {
            actionJson.put(COMMUNITY_ID, communityId);
        }
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * The action is always written. An empty communityId gives the string "{}" rather than
     * omitting the key.
     */
    static Map<String, String> communityVisitEvent(String communityId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10300");
        JSONObject actionJson = new JSONObject();
        if (!TextUtils.isEmpty(communityId)) {
            actionJson.put(COMMUNITY_ID, communityId);
        }
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * The four agent-community events (10327-10330) build the identical four-field payload and
     * differ only in evt.
     */
    static Map<String, String> agentCommunityEvent(String agentId, String communityId, String source, String statId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10327");
        JSONObject actionJson = new JSONObject();
        actionJson.put(COMMUNITY_ID, communityId);
        actionJson.put(AGENT_ID, agentId);
        actionJson.put(SOURCE, source);
        actionJson.put(STAT_ID, statId);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> agentCommunityClickEvent(String agentId, String communityId, String source, String statId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10328");
        JSONObject actionJson = new JSONObject();
        actionJson.put(COMMUNITY_ID, communityId);
        actionJson.put(AGENT_ID, agentId);
        actionJson.put(SOURCE, source);
        actionJson.put(STAT_ID, statId);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> agentCommunityShowEvent(String agentId, String communityId, String source, String statId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10329");
        JSONObject actionJson = new JSONObject();
        actionJson.put(COMMUNITY_ID, communityId);
        actionJson.put(AGENT_ID, agentId);
        actionJson.put(SOURCE, source);
        actionJson.put(STAT_ID, statId);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    static Map<String, String> agentCommunityHideEvent(String agentId, String communityId, String source, String statId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10330");
        JSONObject actionJson = new JSONObject();
        actionJson.put(COMMUNITY_ID, communityId);
        actionJson.put(AGENT_ID, agentId);
        actionJson.put(SOURCE, source);
        actionJson.put(STAT_ID, statId);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Same tab_name payload as tabEvent, under evt 10386.
     */
    static Map<String, String> tabOpenEvent(String tabName) {
        Map<String, String> params = baseParams();
        params.put("evt", "10386");
        JSONObject actionJson = new JSONObject();
        actionJson.put(TAB_NAME, tabName);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Single agent_id field under evt 10331, the same shape as agentEvent and agentFollowEvent.
     */
    static Map<String, String> agentCardEvent(String agentId) {
        Map<String, String> params = baseParams();
        params.put("evt", "10331");
        JSONObject actionJson = new JSONObject();
        actionJson.put(AGENT_ID, agentId);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /**
     * Uses the short url key, unlike actionUrlEvent.
     */
    static Map<String, String> urlEvent(String url) {
        Map<String, String> params = baseParams();
        params.put("evt", "10326");
        JSONObject actionJson = new JSONObject();
        actionJson.put(URL, url);
        params.put("action", actionJson.toJSONString());
        return params;
    }

    /** An action event carrying one key and its value. */
    public static Map<String, String> pairEvent(String key, String value) {
        // Uses the same evt 10156 as actionEvent, but the caller chooses the key name, so
        // different keys can appear under one event code.
        Map<String, String> params = baseParams();
        params.put("evt", "10156");
        JSONObject actionJson = new JSONObject();
        actionJson.put(key, value);
        params.put("action", actionJson.toJSONString());
        return params;
    }
}
