// Stand-in for the Baidu map SDK's MapView: a plain frame with the children the SDK's view has (map surface,
// logo, scale, zoom controls), which the app may remove. It owns a BaiduMap that keeps overlays and draws nothing,
// sized as the view is laid out (the screen's size until then); the map "loads" once the view is laid out.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private BaiduMap map;
    private View scaleView;
    private View zoomControls;
    private final List<Runnable> afterLayout = new ArrayList<>();

    public MapView(Context context) {
        this(context, (BaiduMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        init(context, options);
    }

    private void init(Context context, BaiduMapOptions options) {
        BitmapDescriptorFactory.resources = context.getResources();
        map = new BaiduMap(options != null ? options.mapStatus : null);
        map.view = this;
        map.width = context.getResources().getDisplayMetrics().widthPixels;
        map.height = context.getResources().getDisplayMetrics().heightPixels;
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ImageView(context));
        scaleView = new View(context);
        addView(scaleView);
        zoomControls = new LinearLayout(context);
        addView(zoomControls);
        if (options != null) {
            showScaleControl(options.scaleControlEnabled);
            showZoomControls(options.zoomControlsEnabled);
        }
    }

    public final BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.sizeChanged(w, h);
        }
    }

    /** Runs r once the view is laid out with a size (at once when it is). */
    void afterLayout(Runnable r) {
        if (getWidth() > 0 && getHeight() > 0) {
            r.run();
        } else {
            afterLayout.add(r);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right <= left || bottom <= top) {
            return;
        }
        for (Runnable r : afterLayout) {
            post(r);
        }
        afterLayout.clear();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
