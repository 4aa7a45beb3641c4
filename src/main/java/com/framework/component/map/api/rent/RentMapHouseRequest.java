/*
 * Map request for rental houses that sorts each key from setKeyVal by name. City, type, spelling
 * and map-bound keys go to the base request, and any other non-null key is kept as a string in
 * filters. getParams sends both parts, and cloneRequest copies both into a new request with its
 * own filter map.
 */
package com.framework.component.map.api.rent;

import com.dev.framework.net.interfaces.HttpUtil;
import com.framework.component.map.api.BaseMapRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Map request of houses for rent: the map's area plus the list's filter codes.
 */
public class RentMapHouseRequest extends BaseMapRequest {

    private transient Map<String, String> filters = new HashMap<>();

    @Override
    public void setKeyVal(String key, Object val) {
        switch (key) {
            case "cityCode":
            case "type":
            case "districtSpelling":
            case "plateSpelling":
            case "minLatitude":
            case "maxLatitude":
            case "minLongitude":
            case "maxLongitude":
                super.setKeyVal(key, val);
                break;
            default:
                // A null value is dropped, so it never clears a filter set earlier; only
                // clearProperty empties them.
                if (val != null) {
                    filters.put(key, String.valueOf(val));
                }
                break;
        }
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = HttpUtil.beanToMap(this);
        // Filters are added after the bean's fields, so a filter key equal to a field name
        // replaces that field's value in the result.
        params.putAll(filters);
        return params;
    }

    @Override
    public void clearProperty() {
        // Only the filters are emptied; the city and area values set through the base class stay.
        filters.clear();
    }

    @Override
    public BaseMapRequest cloneRequest() {
        RentMapHouseRequest copy = new RentMapHouseRequest();
        copyBase(this, copy);
        copy.filters.putAll(filters);
        return copy;
    }

    private static void copyBase(BaseMapRequest from, BaseMapRequest to) {
        to.minLatitude = from.minLatitude;
        to.maxLatitude = from.maxLatitude;
        to.minLongitude = from.minLongitude;
        to.maxLongitude = from.maxLongitude;
        to.isQueryAll = from.isQueryAll;
        to.isNeedTile = from.isNeedTile;
        to.cacheType = from.cacheType;
        to.cityCode = from.cityCode;
        to.type = from.type;
        to.isGpsRequest = from.isGpsRequest;
        to.districtSpelling = from.districtSpelling;
        to.plateSpelling = from.plateSpelling;
    }
}
