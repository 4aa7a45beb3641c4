package com.torneza.android.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torneza.android.map.listener.OnLJMapLoadedCallback;

public class BDMapView extends LinearLayout {
    public BDMapView(Context context) {
        super(context);
    }
    public BDMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Told once the base map has loaded; the map view takes it as its load callback.
     */
    public interface IMapLoadedCallBack extends OnLJMapLoadedCallback {
    }
}
