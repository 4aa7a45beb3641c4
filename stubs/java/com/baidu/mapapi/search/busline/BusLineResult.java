// Stand-in for the Baidu map SDK's BusLineResult: a transit line's stations and the steps between them.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult extends SearchResult {

    public static class BusStation {
        String title;
        LatLng location;

        public String getTitle() {
            return title;
        }

        public LatLng getLocation() {
            return location;
        }
    }

    public static class BusStep {
        List<LatLng> wayPoints;

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    List<BusStation> stations = new ArrayList<>();
    List<BusStep> steps = new ArrayList<>();

    public List<BusStation> getStations() {
        return stations;
    }

    public List<BusStep> getSteps() {
        return steps;
    }
}
