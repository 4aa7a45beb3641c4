/*
 * Map request for houses for sale that routes each key from setKeyVal to one of three places: the
 * five named string fields, the base request's city and area fields, or limitsBuff for any other
 * non-null key. getParams merges the serialized fields with limitsBuff, clearProperty resets only
 * the filter part, and cloneRequest copies every part into a new request.
 */
package com.framework.component.map.api.secondhand;

import com.dev.framework.net.interfaces.HttpUtil;
import com.framework.component.map.api.BaseMapRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Map request of houses for sale: the map's area plus the list filters. Price (p, b), room (l)
 * and plate (p1, p2) codes have their own fields; every other filter code waits in limitsBuff and
 * is sent with them.
 */
public class SecondHandRequest extends BaseMapRequest {

    public String p = "";
    public String b = "";
    public String l = "";
    public String p1 = "";
    public String p2 = "";
    public transient Map<String, String> limitsBuff = new HashMap<>();

    @Override
    public void setKeyVal(String key, Object val) {
        switch (key) {
            case "p":
                // A null stores an empty string, so this field is cleared rather than kept; e.g.
                // setKeyVal("p", null) leaves p as "".
                p = val == null ? "" : String.valueOf(val);
                break;
            case "b":
                b = val == null ? "" : String.valueOf(val);
                break;
            case "l":
                l = val == null ? "" : String.valueOf(val);
                break;
            case "p1":
                p1 = val == null ? "" : String.valueOf(val);
                break;
            case "p2":
                p2 = val == null ? "" : String.valueOf(val);
                break;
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
                // Unlike the named fields, a null here is ignored and leaves any earlier value for
                // that key in place.
                if (val != null) {
                    limitsBuff.put(key, String.valueOf(val));
                }
                break;
        }
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = HttpUtil.beanToMap(this);
        // limitsBuff entries are written last, so they replace any serialized field of the same
        // name.
        params.putAll(limitsBuff);
        return params;
    }

    @Override
    public void clearProperty() {
        // cityCode, type and the map bounds are kept; only the filter state goes back to empty.
        p = "";
        b = "";
        l = "";
        p1 = "";
        p2 = "";
        limitsBuff.clear();
    }

    @Override
    public BaseMapRequest cloneRequest() {
        SecondHandRequest copy = new SecondHandRequest();
        copyBase(this, copy);
        copy.p = p;
        copy.b = b;
        copy.l = l;
        copy.p1 = p1;
        copy.p2 = p2;
        // The entries go into the copy's own new map, so later filter changes on one request do
        // not show in the other.
        copy.limitsBuff.putAll(limitsBuff);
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
