package com.cydetec.sh.android.map.controller;

import com.framework.component.map.MapData;

import java.util.List;

/**
 * The map search's shared callback types.
 */
public class MapCopController {

    /** The map points of a search: districts, plates or communities with their counts; null on failure. */
    public interface MapCommunityListener {
        void onResponse(List<MapData> list);
    }
}
