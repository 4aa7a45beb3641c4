/*
 * Event built either from a tag or from a marker list; each constructor fills one field only, so
 * the other getter returns null.
 */
package com.framework.component.map;

import java.util.List;

/**
 * Asks the map to draw the markers of a tile.
 */
public class DrawTileMarkerEvent {

    private String tag;
    private List<MarkerData> markerDataList;

    public DrawTileMarkerEvent(String tag) {
        this.tag = tag;
    }

    public DrawTileMarkerEvent(List<MarkerData> markerDataList) {
        this.markerDataList = markerDataList;
    }

    public String getTag() {
        return tag;
    }

    public List<MarkerData> getMarkerDataList() {
        return markerDataList;
    }
}
