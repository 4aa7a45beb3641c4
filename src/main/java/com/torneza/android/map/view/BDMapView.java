package com.torneza.android.map.view;

public class BDMapView extends android.widget.LinearLayout {
    public BDMapView(android.content.Context p0) {
        super(p0);
    }
    public BDMapView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }

    public interface IMapLoadedCallBack {
        void onMapLoaded();
    }
}
