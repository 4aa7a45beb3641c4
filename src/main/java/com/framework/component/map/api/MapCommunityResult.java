package com.framework.component.map.api;

import com.framework.component.map.MapData;

import java.util.ArrayList;
import java.util.List;

/** The map points of one request: the points, the number of houses they hold and of regions. */
public class MapCommunityResult {
    public Data data;

    public static class Data {
        public List<MapData> informationList = new ArrayList<>();
        public int totalAmount;
        public int totalRegion;
    }
}
