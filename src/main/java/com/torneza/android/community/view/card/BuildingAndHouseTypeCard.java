/*
 * Fills a card with a title, a location section and a house-type section from a BuildingsBean, and
 * sends every click it handles to openUrl. initViews binds the fields and places a map view, with
 * its controls and gestures turned off, in the map container. setBuilding then fills each section,
 * or hides it when that section's bean is null. For the location section it draws one labelled
 * marker per named building. The card's owner must forward pause, resume and destroy to the map
 * through pauseMap, resumeMap and destroyMap.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.community.adapter.HouseTypeAdapter;
import com.torneza.android.community.model.bean.BuildingsBean;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;

public class BuildingAndHouseTypeCard extends BaseCard {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_building_title)
    TextView mTvBuildingTitle;
    @Bind(R.id.tv_building_desc)
    TextView mTvBuildingDesc;
    @Bind(R.id.rl_building_title)
    RelativeLayout mRlBuildingTitle;
    @Bind(R.id.fl_map)
    FrameLayout mFlMap;
    @Bind(R.id.rl_building)
    RelativeLayout mRlBuilding;
    @Bind(R.id.tv_house_type_title)
    TextView mTvHouseTypeTitle;
    @Bind(R.id.tv_house_type_all)
    TextView mTvHouseTypeAll;
    @Bind(R.id.rv_house_type)
    RecyclerView mRvHouseType;
    @Bind(R.id.rl_house_type)
    RelativeLayout mRlHouseType;
    /**
     * Created in initViews rather than bound from the layout. pauseMap, resumeMap and destroyMap
     * need initViews to have run first.
     */
    private TextureMapView mapView;
    /**
     * Added to the list at most once, on the first bind that has a frame bean, so calling
     * setBuilding again does not stack extra spacing.
     */
    private RecyclerView.ItemDecoration mHouseTypeDecoration;


    public BuildingAndHouseTypeCard(Context context, @NonNull ViewGroup root) {
        super(context, root);
        // The house-type list scrolls horizontally, with a 5dp spacing decoration. mRvHouseType
        // must already be bound when this runs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHouseType.setLayoutManager(layoutManager);
        mRvHouseType.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(5)));
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        // Compass, scale and zoom controls and the zoom and scroll gestures are all turned off, so
        // the user cannot pan or zoom the map and it serves as a fixed preview.
        BaiduMapOptions options = new BaiduMapOptions();
        options.compassEnabled(false);
        options.scaleControlEnabled(false);
        options.zoomControlsEnabled(false);
        options.zoomGesturesEnabled(false);
        options.scrollGesturesEnabled(false);
        mapView = new TextureMapView(getContext(), options);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mFlMap.addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //埋点
        LJAnalyticsUtils.setViewId(mRlBuildingTitle, "loudonghuxing");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_building_and_house_type;
    }



    /**
     * A null value leaves the card unchanged. Otherwise the location and house-type sections are
     * filled independently, and each one hides itself when its own bean is null.
     */
    public void setBuilding(BuildingsBean value) {
        if (value != null) {
            mTvTitle.setText(value.getTitle());
            bindLocation(value.getLocation());
            bindHouseTypes(value.getFrame());
        }
    }

    private void bindLocation(final BuildingsBean.LocationBean bean) {
        if(bean == null){
            mRlBuilding.setVisibility(View.GONE);
        } else {
            mRlBuilding.setVisibility(View.VISIBLE);
            mTvBuildingTitle.setText(bean.getTitle());
            // The format string fetched by id receives the building count first and then the house
            // count, so its placeholders must accept them in that order.
            mTvBuildingDesc.setText(String.format(UIUtils.getString(2131296599), bean.getBuildingCount(), bean.getHouseCount()));
            mRlBuildingTitle.setOnClickListener(new BuildingAndHouseTypeCard$1(this, bean));
            showLocationOnMap(bean);
        }
    }

    private void showLocationOnMap(final BuildingsBean.LocationBean bean) {
        if (bean != null) {
            final BaiduMap map = mapView.getMap();
            MapStatusUpdate newMapStatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(new LatLng(bean.getCenterLat(), bean.getCenterLng()))
                    .zoom(18)//设置缩放等级
                    .build());
            map.setMapStatus(newMapStatus);
            // Clearing removes the markers from a previous bind, so they do not pile up when
            // setBuilding is called again.
            map.clear();

            // One pop-up view is inflated and reused. Its text is set to each building's name and
            // then turned into that marker's icon.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.map_pop_building, null);
            TextView textView = (TextView) view.findViewById(R.id.map_pop_building_textview);

            if (CollectionUtils.isNotEmpty(bean.getBuildingList())) {
                for (int i = 0; i < bean.getBuildingList().size(); i++) {
                    BuildingsBean.LocationBean.BuildingListBean entity = bean.getBuildingList().get(i);
                    // Null entries and entries with an empty name get no marker.
                    if (entity != null && !TextUtils.isEmpty(entity.getName())) {
                        textView.setText(entity.getName());
                        BitmapDescriptor mCurrentBitmap = BitmapDescriptorFactory.fromView(view);
                        LatLng ll = new LatLng(entity.getPointLat(), entity.getPointLng());
                        // Example: three buildings where one has no name give two markers, each at
                        // its own entity's point, with zIndex 9 and not draggable.
                        OverlayOptions options = new MarkerOptions().position(ll).icon(mCurrentBitmap).zIndex(9).draggable(false);
                        map.addOverlay(options);
                    }
                }

                //地图跳转到大地图

                map.setOnMapClickListener(new BuildingAndHouseTypeCard$2(this, bean));
                // Map taps and marker taps both open the location URL. These listeners are set
                // whenever the list is non-empty, even if no entry had a name.
                map.setOnMarkerClickListener(new BuildingAndHouseTypeCard$3(this, bean));
            } else {
                // With no buildings, listeners left over from a previous bind are removed so taps
                // no longer open an old URL.
                map.setOnMapClickListener(null);
                map.setOnMarkerClickListener(null);
            }

        }
    }

    private void bindHouseTypes(final BuildingsBean.FrameBean bean) {
        if(bean == null){
            mRlHouseType.setVisibility(View.GONE);
        } else {
            mRlHouseType.setVisibility(View.VISIBLE);
            mTvHouseTypeTitle.setText(bean.getTitle());
            mTvHouseTypeAll.setOnClickListener(new BuildingAndHouseTypeCard$4(this, bean));

            // A new adapter is built on every bind. Its item clicks open each item's own URL.
            HouseTypeAdapter adapter = new HouseTypeAdapter();
            adapter.setOnItemClickListener(new BuildingAndHouseTypeCard$5(this));
            adapter.setData(bean.getFrameList());
            if (mHouseTypeDecoration == null) {
                mHouseTypeDecoration = new HorizontalSpaceItemDecoration(10);
                mRvHouseType.addItemDecoration(mHouseTypeDecoration);
            }
            mRvHouseType.setAdapter(adapter);
        }

    }

    /**
     * Every listener on this card ends here, opening the URL in the web view activity with the
     * card's context.
     */
    void openUrl(String url) {
        JsBridgeWebViewActivity.open(getContext(),url);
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
