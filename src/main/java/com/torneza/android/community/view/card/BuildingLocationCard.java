/*
 * Shows a group of buildings on a fixed map preview, with one labelled marker per named building,
 * and opens a detail page when the preview is tapped. bindViews binds the fields and adds a map
 * view with its controls and gestures turned off. bindData stores the bean, centres the map at
 * zoom 18 and draws the markers. openDetailUrl later reads the stored bean. The card's owner must
 * forward lifecycle events through pauseMap, resumeMap and destroyMap.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.torneza.android.R;
import com.torneza.android.community.model.BuildingBean;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;

public class BuildingLocationCard extends BaseViewCard<BuildingBean> implements OnViewStateChangedListener {
    /**
     * Kept so that openDetailUrl can read the URL of the most recently bound bean when a click
     * arrives.
     */
    private BuildingBean buildingBean;
    @Bind({R.id.tv_title})
    TextView mTvTitle;
    @Bind({R.id.frame_map})
    FrameLayout mFrameMap;
    @Bind({R.id.fl_transparent_layer})
    FrameLayout mFlTransparentLayer;
    /**
     * Created in bindViews; the three map methods need bindViews to have run first.
     */
    private TextureMapView mapView;

    public BuildingLocationCard(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    public BuildingLocationCard(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public BuildingLocationCard(Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this);
        // All controls and the zoom and scroll gestures are turned off, so the user cannot move or
        // zoom the map and it acts as a static preview.
        BaiduMapOptions options = new BaiduMapOptions();
        options.compassEnabled(false);
        options.scaleControlEnabled(false);
        options.zoomControlsEnabled(false);
        options.zoomGesturesEnabled(false);
        options.scrollGesturesEnabled(false);
        mapView = new TextureMapView(getContext(),options);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mFrameMap.addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_card_location;
    }

    @Override
    public void bindData(BuildingBean buildingBean) {
        this.buildingBean = buildingBean;
        mTvTitle.setText(buildingBean.getName());
        final BaiduMap map = mapView.getMap();
        // Removes the markers from a previous bindData, so a rebind shows only the current
        // buildings.
        map.clear();
        MapStatusUpdate newMapStatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(buildingBean.getCenter_la(), buildingBean.getCenter_lo()))
                .zoom(18)//设置缩放等级
                .build());
        map.setMapStatus(newMapStatus);

        // One pop-up view is reused: its text is set to each building's name and then captured as
        // that marker's icon.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_pop_building, null);
        TextView textView = (TextView) view.findViewById(R.id.map_pop_building_textview);

        if(buildingBean.getList() != null && buildingBean.getList().size() > 0) {
            for (int i = 0; i < buildingBean.getList().size(); i++) {
                BuildingBean.ListEntity entity = buildingBean.getList().get(i);
                // Example: a list of [A, null, ""] yields one marker, for A, placed at A's own
                // point.
                if(entity != null && !TextUtils.isEmpty(entity.getName())) {
                    textView.setText(entity.getName());
                    BitmapDescriptor mCurrentBitmap = BitmapDescriptorFactory.fromView(view);
                    LatLng ll = new LatLng(entity.getPoint_lat(), entity.getPoint_lng());
                    OverlayOptions options = new MarkerOptions().position(ll).icon(mCurrentBitmap).zIndex(9).draggable(false);
                    map.addOverlay(options);
                }
            }

            // The analytics tag and the click listener are set on the transparent layer rather
            // than on the map, and only when the list has entries.
            LJAnalyticsUtils.setViewId(mFlTransparentLayer, "loudongfenbu");
            //地图跳转到大地图
            mFlTransparentLayer.setOnClickListener(new BuildingLocationCard$1(this));
        }
    }

    final void openDetailUrl(){
        // Uses the bean stored by the last bindData call.
        JsBridgeWebViewActivity.open(getContext(),buildingBean.getM_url());
    }
    @Override
    public void onViewStateChanged(int state, boolean b) {

    }

    /**
     * These three methods forward lifecycle events to the map view.
     */
    public void pauseMap() {
        mapView.onPause();
    }

    public void resumeMap() {
        mapView.onResume();
    }

    public void destroyMap() {
        mapView.onDestroy();
    }
}
