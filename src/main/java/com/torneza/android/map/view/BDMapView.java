package com.torneza.android.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BDMapView extends LinearLayout {
    public BDMapView(Context context) {
        super(context);
    }
    public BDMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public interface IMapLoadedCallBack {
        void onMapLoaded();
    }
}
