/*
 * Sends new-house tracking events built as String maps. Each path asks DigEventFactoryNewHouse for
 * a parameter map, sometimes merged with caller parameters, and passes it to sendNewHouseEvent,
 * which wraps it with DigActionWrapper.buildActionBean and sends it. Maps given to
 * uploadNewHouseMap and uploadNewHouseIdMap go through sanitizeParams first, while the click
 * builders receive their maps as given. The two refer-page methods use buildActionBeanWith
 * instead, adding a referer and the application's next-page refer value.
 */
package com.torneza.statistics.DigStatistics;

import com.torneza.android.MyApplication;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigActionWrapper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigEventFactoryNewHouse;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigServices;
import com.torneza.middlewarelibrary.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class DigUploadHelperNewHouse {

    public static void uploadNewHouseDefault() {
        sendNewHouseEvent(DigEventFactoryNewHouse.buildExposeParams());
    }

    public static void uploadNewHouseMap(Map<String, String> params) {
        sendNewHouseEvent(DigEventFactoryNewHouse.buildBaseParamsWith(sanitizeParams(params)));
    }

    /**
     * Filters the same way as uploadNewHouseMap and hands the id to the detail builder; unlike
     * uploadNewHouseId, there is no id > 0 check.
     */
    public static void uploadNewHouseIdMap(long id, Map<String, String> params) {
        sendNewHouseEvent(DigEventFactoryNewHouse.buildDetailBaseParamsWith(id, sanitizeParams(params)));
    }

    // Keeps only non-empty keys and values, renaming "pid" to "building_id"
    private static Map<String, String> sanitizeParams(Map<String, String> params) {
        // A fresh map is returned in every case, so the caller's map is never changed and a null
        // input yields an empty map. Example: {"pid":"12","x":""} becomes {"building_id":"12"}.
        Map<String, String> sanitized = new HashMap<>();
        if (params == null || params == null) {
            return sanitized;
        }
        for (String key : params.keySet()) {
            if (Tools.isNotEmpty(key)) {
                String value = params.get(key);
                if (Tools.isNotEmpty(value)) {
                    // If both "pid" and "building_id" are present, both write the same key and
                    // whichever is iterated last wins; the input map's iteration order decides
                    // which.
                    if (key.equals("pid")) {
                        key = "building_id";
                    }
                    sanitized.put(key, value);
                }
            }
        }
        return sanitized;
    }

    public static void uploadNewHouseBasic() {
        sendNewHouseEvent(DigEventFactoryNewHouse.buildSearchParams());
    }

    public static void uploadNewHouseId(long id) {
        // A zero or negative id sends nothing at all; uploadNewHouseIdAlt applies the same guard.
        if (id > 0) {
            sendNewHouseEvent(DigEventFactoryNewHouse.buildDetailParams(id));
        }
    }

    public static void uploadNewHouseSimple() {
        sendNewHouseEvent(DigEventFactoryNewHouse.buildSearchParams());
    }

    public static void uploadNewHouseIdAlt(long id) {
        if (id > 0) {
            sendNewHouseEvent(DigEventFactoryNewHouse.buildDetailParams(id));
        }
    }

    public static void sendNewHouseEvent(Map<String, String> params) {
        DigServices.sendEvent(DigActionWrapper.buildActionBean(params));
    }

    public static void uploadNewHouseNamed(String key) {
        sendNewHouseEvent(DigEventFactoryNewHouse.buildClickParams(key));
    }

    /**
     * Unlike uploadNewHouseMap, these params skip sanitizeParams, so empty values and a "pid" key
     * reach the builder unchanged.
     */
    public static void uploadNewHouseNamedMap(String key, Map<String, String> params) {
        sendNewHouseEvent(DigEventFactoryNewHouse.buildClickParamsWith(key, params));
    }

    public static void uploadNewHouseFilterType(String key, String filterType) {
        Map<String, String> params = new HashMap<>();
        // A null filterType is stored as a null value, since HashMap accepts nulls and nothing
        // filters this map.
        params.put("filter_type", filterType);
        sendNewHouseEvent(DigEventFactoryNewHouse.buildClickParamsWith(key, params));
    }

    public static void uploadNewHouseFilter(String filterType) {
        Map<String, String> params = new HashMap<>();
        params.put("filter_type", filterType);
        // Same as uploadNewHouseFilterType, but with the key fixed to "10013".
        sendNewHouseEvent(DigEventFactoryNewHouse.buildClickParamsWith("10013", params));
    }

    public static void uploadNewHouseHomeIcon(String key, String iconType) {
        Map<String, String> params = new HashMap<>();
        params.put("home_icon", iconType);
        sendNewHouseEvent(DigEventFactoryNewHouse.buildClickParamsWith(key, params));
    }

    public static void uploadNewHouseBaikeIcon(String key, String iconType) {
        Map<String, String> params = new HashMap<>();
        params.put("baike_icon", iconType);
        sendNewHouseEvent(DigEventFactoryNewHouse.buildClickParamsWith(key, params));
    }

    public static void uploadNewHouseReferPage(String referer) {
        // Reads MyApplication.getInstance() at call time and passes its getReferForNextPage value
        // along with the referer and the expose params.
        DigServices.sendEvent(DigActionWrapper.buildActionBeanWith(
                DigEventFactoryNewHouse.buildExposeParams(), referer, MyApplication.getInstance().getReferForNextPage()));
    }

    public static void uploadNewHouseIdReferPage(long id, String referer) {
        // Has no id > 0 check, so any id is passed to buildDetailExposeParams.
        DigServices.sendEvent(DigActionWrapper.buildActionBeanWith(
                DigEventFactoryNewHouse.buildDetailExposeParams(id), referer, MyApplication.getInstance().getReferForNextPage()));
    }

    /** The map page opened. */
    public static void uploadMapPv() {
        // The singleton map is copied into a HashMap before use; after sanitizeParams, the sent
        // map holds "event" = "map_pv".
        uploadNewHouseMap(new java.util.HashMap<String, String>(java.util.Collections.singletonMap("event", "map_pv")));
    }

    /** The map page left after durationMillis. */
    public static void uploadMapLeave(long durationMillis) {
        java.util.Map<String, String> params = new java.util.HashMap<String, String>();
        params.put("event", "map_leave");
        // The duration is sent as its decimal text, so 1500 becomes "1500"; both entries survive
        // sanitizeParams because neither is empty.
        params.put("duration", String.valueOf(durationMillis));
        uploadNewHouseMap(params);
    }

    /** A click with the given event id on the map page. */
    public static void uploadClick(String eventId) {
        // A null or empty eventId is dropped by sanitizeParams, so the base params are then sent
        // with no "event" entry.
        uploadNewHouseMap(new java.util.HashMap<String, String>(java.util.Collections.singletonMap("event", eventId)));
    }
}
