/*
 * Shows a nearby-facilities card: a title, an address line, a horizontal row of facility tabs, a
 * map that cannot be moved, and a description area. setData takes one bean and builds tabs from
 * its non-null facilities. It centres the map on the bean's coordinates and shows the markers and
 * description of the list's first entry. Picking another tab recolours the tabs, redraws that
 * facility's markers and swaps the description. The tab click handler relies on baiduMap from
 * setupMap and on descAdapter from showFacility. The host drives the map view through pauseMap,
 * resumeMap and destroyMap.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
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
import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean;
import com.torneza.android.community.model.bean.SurroundingsBean;
import com.torneza.android.community.view.BoldStyleSpan;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 周边配套 card
 */
public class SurroundingFacilityCard extends BaseCard {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv_tab)
    HorizontalListView mLvTab;
    @Bind(R.id.fl_map)
    FrameLayout mFlMap;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.lv_desc)
    ListView mLvDesc;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Receives taps meant for the map, since the map's own gestures are off. addMarkers replaces
     * its listener for each facility shown.
     */
    @Bind(R.id.map_click)
    View mMapClick;
    /**
     * Built in initViews rather than from the layout, so the map lifecycle methods below only work
     * after initViews has run.
     */
    private TextureMapView mapView;
    TabTextAdapter tabAdapter;
    private DescAdapter descAdapter;
    /**
     * Assigned in setupMap; addMarkers uses it, so markers can only be drawn after setupMap.
     */
    private BaiduMap baiduMap;

    public SurroundingFacilityCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View parent) {
        // Binding must come first so that mFlMap and mMapClick are set before they are used below.
        ButterKnife.bind(this, parent);

        // Compass, scale, zoom controls and zoom and scroll gestures are all disabled, so the map
        // is a fixed picture and taps go to mMapClick.
        BaiduMapOptions options = new BaiduMapOptions();
        options.compassEnabled(false);
        options.scaleControlEnabled(false);
        options.zoomControlsEnabled(false);
        options.zoomGesturesEnabled(false);
        options.scrollGesturesEnabled(false);
        mapView = new TextureMapView(getContext(), options);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // The map view fills the frame from the layout.
        mFlMap.addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Tags the map tap view with a fixed analytics id.
        LJAnalyticsUtils.setViewId(mMapClick, "zhoubianpeitao/ditu");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_card_surrounding_facility;
    }

    public void setData(SurroundingsBean bean) {
        // A null bean or an empty list leaves the card unchanged. The list must not be empty,
        // because the steps below read index 0.
        if (bean != null && !CollectionUtils.isEmpty(bean.getList())) {
            mTvTitle.setText(bean.getTitle());
            mTvAddress.setText(bean.getDesc());
            // Order matters: setupMap assigns baiduMap before its addMarkers call, and
            // showFacility creates descAdapter before updateDesc. Later tab clicks need both.
            setupTabs(bean);
            setupMap(bean);
            showFacility(bean.getList().get(0));
        }
    }

    private void setupTabs(final SurroundingsBean bean) {
        if (bean.getList() != null) {
            // Titles and facilities are filled together and null entries are skipped, so tab
            // position n maps to facilities index n. For example, a bean list [A, null, B] gives
            // tabs A and B, and tab 1 selects B.
            List<String> list = new ArrayList<>();
            final List<SurroundingsBean.FacilityListBean> facilities = new ArrayList<>();
            for (SurroundingsBean.FacilityListBean facility : bean.getList()) {
                if (facility == null) continue;
                list.add(facility.getTitle());
                facilities.add(facility);
            }
            // A new adapter is made on each call, so the selection starts again at 0.
            tabAdapter = new TabTextAdapter(getContext());
            mLvTab.setListAdapter(tabAdapter);
            tabAdapter.setItems(list);

            mLvTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the tab that is already selected does nothing, which avoids clearing
                    // and redrawing the same markers.
                    if (position == tabAdapter.getSelectedPosition()) return;
                    tabAdapter.setSelectedPosition(position);
                    addMarkers(facilities.get(position));
                    updateDesc(facilities.get(position));
                }
            });
        }
    }

    private void setupMap(SurroundingsBean bean) {
        baiduMap = mapView.getMap();
        // Centres on the bean's coordinates at zoom 15; the zoom stays fixed because zoom gestures
        // are off.
        MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(bean.getCenterLat(), bean.getCenterLng()))
                .zoom(15f)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);
        // Draws the markers of the bean list's first entry. If that entry is null, addMarkers
        // returns and no markers appear.
        addMarkers(bean.getList().get(0));
    }

    private void showFacility(SurroundingsBean.FacilityListBean facility) {
        // The adapter must exist before updateDesc, which hands it the item list.
        descAdapter = new DescAdapter(getContext());
        mLvDesc.setAdapter(descAdapter);
        updateDesc(facility);
    }

    private void addMarkers(final SurroundingsBean.FacilityListBean facility) {
        // A null facility changes nothing, so the markers already on the map stay.
        if (facility == null) return;
        // Removes every overlay from the previous facility before adding the new ones.
        baiduMap.clear();
        // Set before the location check, so a map tap opens this facility's URL even when it has
        // no markers.
        mMapClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(facility.getMUrl());
            }
        });
        List<SurroundingsBean.FacilityListBean.LocationListBean> locations = facility.getLocationList();
        // With no locations the map stays empty after the clear.
        if (!CollectionUtils.isNotEmpty(locations)) return;

        // marker
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_map_marker_forum, null);
        // One marker layout is inflated once. Its text is changed for each location and then
        // captured by fromView, so each marker gets its own bitmap with the current name.
        TextView textView = (TextView) markerView.findViewById(R.id.tv_name);

        for (SurroundingsBean.FacilityListBean.LocationListBean facilityBean : locations) {
            // Locations that are null or have no name get no marker.
            if (facilityBean == null || TextUtils.isEmpty(facilityBean.getName())) continue;
            textView.setText(facilityBean.getName());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
            LatLng latLng = new LatLng(facilityBean.getPointLat(), facilityBean.getPointLng());
            // Each marker sits at z-index 9 and cannot be dragged.
            OverlayOptions overlayOptions = new MarkerOptions().position(latLng)
                    .icon(bitmapDescriptor)
                    .zIndex(9)
                    .draggable(false);
            baiduMap.addOverlay(overlayOptions);
        }
    }

    private void updateDesc(SurroundingsBean.FacilityListBean facility) {
        if (facility == null) return;

        // A non-empty item list wins and shows in the ListView; otherwise non-empty desc text
        // shows in the TextView; with neither, both are hidden. For example, a facility with an
        // empty list and some desc text shows only the text.
        if (CollectionUtils.isNotEmpty(facility.getList())) {
            mLvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setVisibility(View.GONE);
            descAdapter.setItems(facility.getList());
        } else if (!TextUtils.isEmpty(facility.getDesc())) {
            mLvDesc.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(facility.getDesc());
        } else {
            mLvDesc.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
        }

    }

    /**
     * Renders the tab titles and colours the selected one differently. The selection lives here
     * and is read and changed by the card's click handler.
     */
    static class TabTextAdapter extends BaseListAdapter<String> {

        /**
         * Starts at 0, matching the first facility that setData shows.
         */
        private int selectedPosition = 0;
        /**
         * One map is reused for every row; its title entry is overwritten on each getView before
         * being passed to analytics.
         */
        private HashMap<String, String> trackParams = new HashMap<>();

        TabTextAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when there is no recycled view; otherwise its holder
            // comes back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_surrounding_facility_tab, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String s = getItem(position);
            viewHolder.mTvTitleTab.setText(s);

            trackParams.put("title", s);
            LJAnalyticsUtils.setViewIdWithExtras(convertView, "zhoubianpeitao", trackParams);

            // Both branches set a colour because a recycled row may still carry the other one.
            if (position == selectedPosition) {
                viewHolder.mTvTitleTab.setTextColor(UIUtils.getColor(R.color.lj_green_002_bg));
            } else {
                viewHolder.mTvTitleTab.setTextColor(UIUtils.getColor(R.color.new_title));
            }

            return convertView;
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // notifyDataSetChanged makes the list redraw the rows so the colours match the new
            // selection.
            notifyDataSetChanged();
        }

        int getSelectedPosition() {
            return selectedPosition;
        }


        static class ViewHolder {
            @Bind(R.id.tv_title_tab)
            TextView mTvTitleTab;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * Renders description rows with a bold title prefix, plus an arrow that opens a link when the
     * row has one.
     */
    static class DescAdapter extends BaseListAdapter<NewCommunityDetailFirstPartBean.SaleBean> {


        DescAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_nctf_sale_info, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final NewCommunityDetailFirstPartBean.SaleBean item = getItem(position);
            // A null item returns the view without setting any content.
            if (item == null) return convertView;
            SpannableString spannableString = new SpannableString(item.getTitle() + "：" + item.getDesc());
            // The bold span covers the title plus the colon after it. For example, title "Bus" and
            // desc "3 lines" give "Bus：3 lines", and the span covers indexes 0 to 4, which is
            // "Bus：".
            spannableString.setSpan(new BoldStyleSpan(0), 0, item.getTitle().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.mTvDesc.setText(spannableString);

            if (!TextUtils.isEmpty(item.getActionUrl())) {
                Drawable drawable = UIUtils.getDrawable(R.drawable.icon_arrow_1);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTvDesc.setCompoundDrawables(null, null, drawable, null);
                viewHolder.mTvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsBridgeWebViewActivity.open(getContext(), item.getActionUrl());
                    }
                });
            } else {
                // A recycled row may still carry the arrow and listener from a linked item, so
                // both are cleared.
                viewHolder.mTvDesc.setCompoundDrawables(null, null, null, null);
                viewHolder.mTvDesc.setOnClickListener(null);
            }

            // The last row hides its divider; every other row shows it.
            if (position == getCount() - 1) {
                viewHolder.mDivider.setVisibility(View.GONE);
            } else {
                viewHolder.mDivider.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        static class ViewHolder {

            @Bind(R.id.tv_desc)
            TextView mTvDesc;
            @Bind(R.id.divider)
            View mDivider;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

    }

    /**
     * Opens the facility's map URL in the web view activity.
     */
    private void openUrl(String url) {
        JsBridgeWebViewActivity.open(getContext(), url);
    }

    /**
     * These forward the host's pause, resume and destroy to the map view created in initViews.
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
