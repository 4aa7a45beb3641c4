// Stand-in for the Baidu map SDK's suggestion search: the places of the asked city whose names (or districts) hold the
// typed text, as the map search service (PlaceService: the API stand-in) finds them; delivered on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceService;

import org.json.JSONArray;
import org.json.JSONObject;

public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true even when the service is not set or cannot be reached; that failure shows only
     * later, as NETWORK_ERROR in the result. The SDK's return value says whether the request could
     * be sent at all.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        PlaceService.ask(handler, "lbs/suggestion", new PlaceService.Answer() {
            @Override
            public void done(JSONObject data) {
                SuggestionResult result = new SuggestionResult();
                result.error = PlaceService.error(data, "places");
                JSONArray places = data == null ? null : data.optJSONArray("places");
                for (int i = 0; places != null && i < places.length(); i++) {
                    JSONObject p = places.optJSONObject(i);
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = p.optString("name");
                    info.city = p.optString("city");
                    info.district = p.optString("district");
                    info.uid = p.optString("uid");
                    info.pt = PlaceService.point(p);
                    result.suggestions.add(info);
                }
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        }, "query", option.keyword, "region", option.city);
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
