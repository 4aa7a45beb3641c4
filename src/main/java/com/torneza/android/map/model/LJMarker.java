package com.torneza.android.map.model;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.torneza.middlewarelibrary.bean.Coordinate;

import java.io.Serializable;

/**
 * A marker to put on the map: the view drawn as its icon, its id and its position.
 */
public class LJMarker implements Serializable {
    private View view;
    private String id;
    private Coordinate pos;

    public View getView() {
        return view;
    }

    /**
     * The position as the map SDK takes it, or null while none is set.
     */
    public LatLng getBaiduPos() {
        return pos == null ? null : new LatLng(pos.getLatitude(), pos.getLongitude());
    }

    public String getId() {
        return id;
    }

    public void setPos(Coordinate pos) {
        this.pos = pos;
    }

    /**
     * Takes the position of a search result.
     */
    public void setPos(MapSearchResult.PoiDetailBean poi) {
        this.pos = new Coordinate(poi.getLatitude(), poi.getLongitude());
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setId(String id) {
        this.id = id;
    }
}
