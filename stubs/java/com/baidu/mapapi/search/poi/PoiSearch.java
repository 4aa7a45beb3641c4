// Stand-in for the Baidu map SDK's place search: the places that the map search service (PlaceService: the API
// stand-in) finds for the keyword (a name or a kind of place) in a city, or within a radius of a point, a page at a
// time; delivered on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceService;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return search("query", option.keyword, "region", option.city, "page_num", option.pageNum, "page_size", option.pageCapacity);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return search("query", option.keyword, "location", option.location == null ? null
                : option.location.latitude + "," + option.location.longitude, "radius", option.radius,
                "page_num", option.pageNum, "page_size", option.pageCapacity);
    }

    private boolean search(Object... params) {
        PlaceService.ask(handler, "lbs/place", new PlaceService.Answer() {
            @Override
            public void done(JSONObject data) {
                PoiResult result = new PoiResult();
                result.error = PlaceService.error(data, "places");
                JSONArray places = data == null ? null : data.optJSONArray("places");
                for (int i = 0; places != null && i < places.length(); i++) {
                    JSONObject p = places.optJSONObject(i);
                    PoiInfo info = new PoiInfo();
                    info.name = p.optString("name");
                    info.uid = p.optString("uid");
                    info.address = p.optString("address");
                    info.city = p.optString("city");
                    info.location = PlaceService.point(p);
                    result.pois.add(info);
                }
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        }, params);
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
