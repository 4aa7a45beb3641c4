// Stand-in for the Baidu map SDK's transit line search: the stations of the line with the asked uid, in order, as the
// map search service (PlaceService: the API stand-in) gives them, and the way through them as one step; delivered on
// the main thread.
package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class BusLineSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetBusLineSearchResultListener listener;

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchBusLine(BusLineSearchOption option) {
        PlaceService.ask(handler, "lbs/busline", new PlaceService.Answer() {
            @Override
            public void done(JSONObject data) {
                BusLineResult result = new BusLineResult();
                result.error = PlaceService.error(data, "stations");
                JSONArray stations = data == null ? null : data.optJSONArray("stations");
                BusLineResult.BusStep step = new BusLineResult.BusStep();
                step.wayPoints = new ArrayList<>();
                for (int i = 0; stations != null && i < stations.length(); i++) {
                    BusLineResult.BusStation station = new BusLineResult.BusStation();
                    station.title = stations.optJSONObject(i).optString("name");
                    station.location = PlaceService.point(stations.optJSONObject(i));
                    result.stations.add(station);
                    step.wayPoints.add(station.location);
                }
                if (!step.wayPoints.isEmpty()) {
                    result.steps.add(step);
                }
                if (listener != null) {
                    listener.onGetBusLineResult(result);
                }
            }
        }, "region", option.city, "uid", option.uid);
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
