package com.torneza.android.map.model;

import android.view.View;
import java.io.Serializable;
import java.util.List;

public class LJMarker implements Serializable {
    private View view;
    private List<String> baiduPos;
    private String id;
    private MapSearchResult.PoiDetailBean pos;

    public View getView() {
        return view;
    }
    public List<String> getBaiduPos() {
        return baiduPos;
    }
    public String getId() {
        return id;
    }
    public void setPos(MapSearchResult.PoiDetailBean pos) {
        this.pos = pos;
    }
    public void setView(View view) {
        this.view = view;
    }
    public void setId(String id) {
        this.id = id;
    }
}
