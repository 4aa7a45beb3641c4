/*
 * Builds the query-parameter maps sent to MapApiService's query-map endpoints for map searches.
 * Every builder starts from the current city id from CityConfigCacheHelper and a group_type, and
 * adds filter data. Except at the new-house district level, a non-null LJMapBound adds the four
 * viewport edges. The instance builders reuse one shared HashMap and pass filters as a single
 * condition string; the static new-house builders return a fresh map, add a channel entry and
 * spread parsed condition entries into separate keys. getCommuteMapReqParams layers commute fields
 * on top of getMapReqParams.
 */
package com.torneza.android.map.net;

import android.text.TextUtils;

import com.torneza.android.map.model.CommuteFilterBean;
import com.torneza.android.map.model.LJMapBound;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.util.DataUtil;

import java.util.HashMap;
import java.util.Map;

public class SecdNetHelper {

    /**
     * Shared by all instance builders: each call clears and refills it and returns this same
     * object, so a map returned earlier changes on the next call and must be used before the
     * helper is asked again.
     */
    private HashMap<String, String> mParams = new HashMap<>();
    /**
     * Key under which the static new-house builders store the channel name.
     */
    private static final String CHANNEL_ID = "channel";

    public HashMap<String, String> getMapReqParams(LJMapBound mapBound, String groupType, String conditions) {
        // Clearing drops keys from a previous call, such as subway_line_id or commute fields, that
        // this request must not carry.
        mParams.clear();
        mParams.put("city_id", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        mParams.put("group_type", groupType);
        // Without a bound the request has no viewport edges; String.valueOf on a float gives text
        // such as 116.4 for 116.4f.
        if (mapBound != null) {
            mParams.put("min_latitude", String.valueOf(mapBound.getMinLatitude()));
            mParams.put("max_latitude", String.valueOf(mapBound.getMaxLatitude()));
            mParams.put("min_longitude", String.valueOf(mapBound.getMinLongitude()));
            mParams.put("max_longitude", String.valueOf(mapBound.getMaxLongitude()));
        }
        // A null or empty condition is left out rather than sent as an empty parameter.
        if (!TextUtils.isEmpty(conditions)) {
            mParams.put("condition", conditions);
        }
        return mParams;
    }

    /**
     * Same fields as getMapReqParams plus subway_line_id, written into the same shared map.
     */
    public HashMap<String, String> getMapSubwayReqParams(String lineId, LJMapBound mapBound, String groupType, String conditions) {
        mParams.clear();
        mParams.put("city_id", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        mParams.put("subway_line_id", lineId);
        mParams.put("group_type", groupType);
        if (mapBound != null) {
            mParams.put("min_latitude", String.valueOf(mapBound.getMinLatitude()));
            mParams.put("max_latitude", String.valueOf(mapBound.getMaxLatitude()));
            mParams.put("min_longitude", String.valueOf(mapBound.getMinLongitude()));
            mParams.put("max_longitude", String.valueOf(mapBound.getMaxLongitude()));
        }
        if (!TextUtils.isEmpty(conditions)) {
            mParams.put("condition", conditions);
        }
        return mParams;
    }

    /**
     * Returns a new map on every call, so callers may hold several results at once.
     */
    public static Map<String, String> getMapReqParamsNewHouse(LJMapBound mapBound, String groupType,
                                                              String conditions) {

        Map<String, String> params = new HashMap<>();

        params.put("city_id", CityConfigCacheHelper.getInstance().getCurrentCityIdString());

        params.put("group_type", groupType);
        // At the district group level the viewport edges are omitted, so the request is not
        // limited to the visible area; the subway variant below has no such exception.
        if (mapBound != null && !"district".equals(groupType)) {
            params.put("min_latitude", String.valueOf(mapBound.getMinLatitude()));
            params.put("max_latitude", String.valueOf(mapBound.getMaxLatitude()));
            params.put("min_longitude", String.valueOf(mapBound.getMinLongitude()));
            params.put("max_longitude", String.valueOf(mapBound.getMaxLongitude()));


        }
        // The value is the enum constant name of ConstantUtil.ChannelId.xinfang.
        params.put(CHANNEL_ID, ConstantUtil.ChannelId.xinfang.name());

        // The parsed entries are put last, so if the parsed map holds a key such as city_id or
        // group_type, its value replaces the one set above. Example: when conditions parses to
        // {price=100-200}, a price entry is added. When the parse gives null, nothing is added.
        Map<String, String> conditionsMap = DataUtil.fromJson(conditions, Map.class);
        if (conditionsMap != null) {

            for (String key : conditionsMap.keySet()) {
                params.put(key, conditionsMap.get(key));
            }
        }

        return params;
    }

    public static Map<String, String> getMapSubwayReqParamsNewHouse(String lineId, LJMapBound mapBound, String groupType,
                                                                    String conditions) {
        // Fresh map; unlike getMapReqParamsNewHouse, bounds are added for every group type,
        // district included.
        Map<String, String> params = new HashMap<>();
        params.put("city_id", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        params.put("subway_line_id", lineId);
        params.put("group_type", groupType);
        if (mapBound != null) {
            params.put("min_latitude", String.valueOf(mapBound.getMinLatitude()));
            params.put("max_latitude", String.valueOf(mapBound.getMaxLatitude()));
            params.put("min_longitude", String.valueOf(mapBound.getMinLongitude()));
            params.put("max_longitude", String.valueOf(mapBound.getMaxLongitude()));
        }
        params.put(CHANNEL_ID, ConstantUtil.ChannelId.xinfang.name());
        // Parsed condition entries are merged last and override matching base keys, as in
        // getMapReqParamsNewHouse.
        Map<String, String> conditionsMap = DataUtil.fromJson(conditions, Map.class);
        if (conditionsMap != null) {

            for (String key : conditionsMap.keySet()) {
                params.put(key, conditionsMap.get(key));
            }
        }

        return params;
    }

    /**
     * Puts the three base keys, then copies every caller entry over them, so a caller-supplied
     * city_id, group_type or channel wins; null params gives just the base keys.
     */
    public static Map<String, String> getBaseMapReqParamsNewHouse(String groupType, Map<String, String> params) {
        Map<String, String> returnParams = new HashMap<>();
        returnParams.put("city_id", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        returnParams.put("group_type", groupType);
        returnParams.put(CHANNEL_ID, ConstantUtil.ChannelId.xinfang.name());
        if (params != null) {
            for (String key : params.keySet()) {
                returnParams.put(key, params.get(key));
            }
        }
        return returnParams;
    }

    public HashMap<String, String> getCommuteMapReqParams(LJMapBound mapBound, String groupType, String conditions, CommuteFilterBean filterBean) {
        // Fills the shared mParams; the return value is not needed because it is the same map
        // written to below, so this call must come first.
        getMapReqParams(mapBound, groupType, conditions);

        // Without a filter bean the result equals a plain getMapReqParams request; commute_way and
        // commute_time are the bean's type and time turned into text.
        if (filterBean != null) {
            mParams.put("commute_latitude", String.valueOf(filterBean.getLatitude()));
            mParams.put("commute_longitude", String.valueOf(filterBean.getLongitude()));
            mParams.put("commute_way", String.valueOf(filterBean.getType()));
            mParams.put("commute_time", String.valueOf(filterBean.getTime()));
        }
        return mParams;
    }

}
