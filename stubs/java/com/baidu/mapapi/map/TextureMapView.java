// Stand-in for the Baidu map SDK's TextureMapView: the same stand-in map as MapView.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, BaiduMapOptions options) {
        super(context, options);
    }
}
