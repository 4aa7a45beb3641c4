package com.torneza.android.map.model;

public class LJMarker implements java.io.Serializable {
    private android.view.View view;
    private java.util.List<java.lang.String> baiduPos;
    private java.lang.String id;
    private com.torneza.android.map.model.MapSearchResult.PoiDetailBean pos;

    public android.view.View getView() {
        return view;
    }
    public java.util.List<java.lang.String> getBaiduPos() {
        return baiduPos;
    }
    public java.lang.String getId() {
        return id;
    }
    public void setPos(com.torneza.android.map.model.MapSearchResult.PoiDetailBean p0) {
        this.pos = p0;
    }
    public void setView(android.view.View p0) {
        this.view = p0;
    }
    public void setId(java.lang.String p0) {
        this.id = p0;
    }
}
