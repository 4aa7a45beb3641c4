/*
 * Abstract presenter that loads house-group markers for the visible map area and keeps them on the
 * LJMapView. init, retry, search and every finished map move compute a bound and group type, build
 * parameters with SecdNetHelper and hand them to the subclass's fetchHouses. handleSearchResult
 * takes a response and either replaces all markers or appends only unseen POIs, with poiList
 * mirroring what is drawn. Tapping a marker zooms toward it or selects it; selectedMarker,
 * selectedPoi and resume restore the selected marker's icon. The enabled flag lets the hint tip
 * show once per trigger.
 */
package com.torneza.android.map.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.torneza.android.R;
import com.torneza.android.common.data.initdata.InitDataHelper;
import com.torneza.android.community.utils.AnimateUtil;
import com.torneza.android.map.model.LJMapBound;
import com.torneza.android.map.model.LJMapStatus;
import com.torneza.android.map.model.LJMarker;
import com.torneza.android.map.model.MapSearchResult;
import com.torneza.android.map.model.MapSearchSugResult;
import com.torneza.android.map.net.SecdNetHelper;
import com.torneza.android.map.util.MapBoundUtil;
import com.torneza.android.map.util.MapMarkerUtil;
import com.torneza.android.map.util.MapZoomUtil;
import com.torneza.android.map.view.InterceptLinearlayout;
import com.torneza.android.map.view.LJMapView;
import com.torneza.android.map.view.MapSubwaySelectView;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.util.BasicInfoUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 展示各种Maker标注的Presenter
 */
public abstract class BaseMapHouseShowPresenter extends BaseMapShowPresenter {
    /**
     * Panel whose height adjustBottomLayoutHeight sets when a POI is selected.
     */
    LinearLayout bottomLayout;
    /**
     * Viewport last read from the map at scale 1.0; search reuses it, and while it is still null
     * requests carry no viewport edges.
     */
    LJMapBound bound;
    String groupType;
    String condition;
    /**
     * Starts empty, so until something assigns it, isGroupTypeChanged is true for any non-empty
     * groupType.
     */
    String lastGroupType = "";
    private Coordinate centerCoordinate;
    /**
     * Community chosen from a search suggestion in restoreState; showCommunityPoi selects its POI
     * once results contain it, then clears it.
     */
    private String communityId;
    /**
     * This marker and selectedPoi are redrawn together by resume, so both must be set for that
     * redraw to happen.
     */
    private Marker selectedMarker;
    private MapSearchResult.PoiDetailBean selectedPoi;
    /**
     * POIs currently drawn on the map; handleSearchResult, pause and clearIfGroupChanged change it
     * together with the map.
     */
    private List<MapSearchResult.PoiDetailBean> poiList = new ArrayList<>();
    SecdNetHelper netHelper = new SecdNetHelper();
    /**
     * Set by handleSearchResult: true only when the last result replaced or cleared the whole
     * marker set.
     */
    boolean listReplaced;

    BaseMapHouseShowPresenter(Context context, LJMapView mapView, TipTextView tipView, SlidingUpPanelLayout panelLayout, LinearLayout bottomLayout) {
        super(context, mapView, tipView, panelLayout);
        this.bottomLayout = bottomLayout;
    }


    @Override
    public void onTipRetry() {
        super.onTipRetry();
        // Retry restarts locating, drops the filter text and reloads at district level whatever
        // the zoom.
        mapView.startLocating();
        filterText = null;
        loadHouseGroup("district");
    }

    @Override
    public void init() {
        // Group type comes from the current zoom through MapZoomUtil.getTypeForZoom.
        loadHouseGroup(MapZoomUtil.getTypeForZoom(mapView.getZoom()));
    }

    /**
     * @param groupType 标注类型
     */
    public void loadHouseGroup(String groupType) {
        this.groupType = groupType;
        // The bound is re-read before each load so the request matches the visible area.
        bound = MapBoundUtil.getMapBound(mapView, 1.0);
        requestHouses(netHelper.getMapReqParams(bound, this.groupType, condition));
        needsRefresh = false;
    }

    @Override
    public void search(String conditions) {
        this.condition = conditions;
        // Uses the stored bound and groupType unchanged and passes true for showToast, which
        // handleSearchResult treats as a reason to replace every marker.
        fetchHouses(context, netHelper.getMapReqParams(bound, groupType, this.condition), true);
        // Set after the request so the next handleSearchResult shows its hint tip once.
        enabled = true;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Does nothing unless the bundle carries an info entry; that entry must be a
        // SearchSuggestBean or the cast below fails.
        if (bundle == null || bundle.getSerializable("info") == null) {
            return;
        }
        resetFilterText();
        enabled = true;
        MapSearchSugResult.SearchSuggestBean bean = (MapSearchSugResult.SearchSuggestBean) bundle.getSerializable("info");
        if (!TextUtils.isEmpty(bean.getCommunity_id())) {
            // Remembered so showCommunityPoi can select that community when a later result
            // contains it.
            communityId = bean.getCommunity_id();
        }
        // Zoom comes from the suggestion's level through MapZoomUtil.getZoomOffset.
        mapView.animateToCoordinate(new Coordinate(bean.getLatitude(), bean.getLongitude()), MapZoomUtil.getZoomOffset(bean.getLevel()));
    }

    public void requestHouses(Map<String, String> options) {
        fetchHouses(context, options, false);
    }

    /**
     * In this class showToast is false for requestHouses and true only from search.
     */
    public abstract void fetchHouses(Context context, Map<String, String> options, boolean showToast);

    @Override
    public void refresh() {

    }

    @Override
    public void onLocationChanged(Coordinate coordinate) {
        // Stored for release, which returns to this point when its latitude is usable.
        centerCoordinate = coordinate;
        BasicInfoUtil.saveLocation(coordinate.getLatitude(), coordinate.getLongitude());
    }

    @Override
    public void onMapStatusChangeStart(LJMapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(LJMapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(LJMapStatus mapStatus) {
        // After a pan or zoom the bound and group type are recomputed, and on a type change the
        // old level's markers are cleared before the new request.
        bound = MapBoundUtil.getMapBound(mapView, 1.0);
        groupType = MapZoomUtil.getTypeForZoom(mapView.getZoom());
        clearIfGroupChanged();
        requestHouses(netHelper.getMapReqParams(bound, groupType, condition));


    }

    @Override
    public void onMarkerClick(Marker marker, int id, String key) {
        // Markers are matched to POIs by key, the POI id that showPois sets on each marker.
        MapSearchResult.PoiDetailBean poi = findPoi(key);
        if (poi != null) {
            // A zoom offset above 0 animates the map to the POI; otherwise the marker is selected
            // in place.
            float zoomScale = getZoomScale(mapView.getZoom());
            if ( zoomScale > 0) {
                // At exactly 18 moveToPoi is used, which performs the same animateToCoordinate
                // call as the else branch.
                if(18 == zoomScale){
                    moveToPoi(marker, poi, zoomScale);
                }else {
                    mapView.animateToCoordinate(new Coordinate(poi.getLatitude(), poi.getLongitude()), zoomScale);
                }
                enabled = true;
            } else {
                // 房源级别不要TipText 提示
                tipView.setVisibility(View.GONE);
                selectPoi(marker, poi);
            }
        }
    }

    public MapSearchResult.PoiDetailBean findPoi(String key) {
        // Null for an empty list or an empty key, otherwise the first POI whose id equals key.
        return !CollectionUtils.isNotEmpty(poiList)||TextUtils.isEmpty(key)?null:findPoiInList(poiList, key);
    }
    public float getZoomScale(float zoom) {
        return MapZoomUtil.getZoomOffset(mapView.getZoom());
    }
    public String getZoomGroup(float zoom) {
        return MapZoomUtil.getTypeForZoom(zoom);
    }

    @Override
    public void pause() {
        // With poiList empty, every POI in the next result counts as new and is drawn.
        poiList.clear();
        mapView.clear();
    }

    /**
     * 获取与poiList 比较后的差集数据，减少渲染 Poi
     *
     * @param poiList 现有数据
     * @param list    新数据
     * @return 差集
     */
    List diffLists(List poiList, List list) {
        // Returns the POIs in list that poiList does not hold, using PoiDetailBean.equals.
        // Example: shown [A, B], new [B, C] gives intersection [B] and returns [C]. removeAll
        // edits the caller's list in place.
        List<Object> intersection = new ArrayList<>();
        // Padding with nulls to poiList's size gives Collections.copy the room it requires,
        // producing a separate copy so retainAll leaves poiList untouched.
        Collections.addAll(intersection, new Object[poiList.size()]);
        Collections.copy(intersection, poiList);
        // 求交集
        intersection.retainAll(list);
        // 求差集
        list.removeAll(intersection);
        // 新的list=总差集
        return list;
    }

    /**
     * Builds one LJMarker per POI with a view styled for the current zoom group; isReplace swaps
     * the whole marker set, otherwise markers are appended.
     */
    void showPois(Context context, List<MapSearchResult.PoiDetailBean> poiList, boolean isReplace) {
        List<LJMarker> markers = new ArrayList<>();
        LJMarker marker;
        for (MapSearchResult.PoiDetailBean poi : poiList) {
            marker = new LJMarker();
            marker.setPos(poi);
            marker.setView(MapMarkerUtil.createMarkerView(context, getZoomGroup(mapView.getZoom()), poi.getName(), poi.getDesc(), poi.getCount()));
            marker.setId(poi.getId()); //key
            markers.add(marker);
        }
        if (isReplace) {
            mapView.replaceMarkers(markers);
        } else {
            mapView.addMarkers(markers);
        }
    }

    MapSearchResult.PoiDetailBean findPoiInList(List<MapSearchResult.PoiDetailBean> pois, String key) {
        for (MapSearchResult.PoiDetailBean poiDetailBean : pois) {
            // Returns the first match, so a later POI with a duplicate id is never found.
            if (poiDetailBean.getId().equals(key)) {
                return poiDetailBean;
            }
        }
        return null;
    }

    /**
     * 显示或隐藏提示
     *
     * @param tipContent   提示标题
     * @param filterString 提示内容
     */
    private void showTipText(String tipContent, String filterString) {
        // A null or empty title shows nothing, even when filter text exists.
        if (!TextUtils.isEmpty(tipContent)) {
            //FilterString 为空直接显示 tipContent
            if (TextUtils.isEmpty(filterString)) {
                tipView.showTip(tipContent);
            } else {
                tipView.showTipWithFilter(tipContent, filterString);
            }
        }
    }

    void updateMarkerIcon(Context context, Marker marker, String name, String count) {
        // Redraws the marker as a house marker with name and count, then centres the map on it at
        // the same zoom.
        View view = MapMarkerUtil.createHouseMarkerView(this.context, name, count);
        BitmapDescriptor icon = mapView.toBitmapDescriptor(view);
        marker.setIcon(icon);
        mapView.animateToLatLng(marker.getPosition(), mapView.getZoom());
    }

    @Override
    public void resume() {
        // Needs both a selected marker and POI; the marker is redrawn as a community marker from
        // the POI's name, desc and count.
        if (selectedMarker != null && selectedPoi != null) {
            View view = MapMarkerUtil.createCommunityMarkerView(context, selectedPoi.getName(), selectedPoi.getDesc(), selectedPoi.getCount());
            BitmapDescriptor icon = mapView.toBitmapDescriptor(view);
            selectedMarker.setIcon(icon);
        }
    }

    void showTitleBarFilter(final String title) {
        // Shows the title bar holder and filter panel, collapses the region list when visible, and
        // makes the panel and filter layout intercept touches.
        panelLayout.findViewById(R.id.titlebar_holder_view).setVisibility(View.VISIBLE);
        final InterceptLinearlayout filterLayout = (InterceptLinearlayout) panelLayout.findViewById(R.id.rl_filter_panel);
        filterLayout.setVisibility(View.VISIBLE);
        if (panelLayout.findViewById(R.id.frag_region_list_layout).getVisibility() == View.VISIBLE) {
            AnimateUtil.collapse(panelLayout.findViewById(R.id.frag_region_list_layout));
        }
        panelLayout.setInterceptTouch(true);
        filterLayout.setIntercepting(true);
        final MyTitleBar titleBar = (MyTitleBar) panelLayout.findViewById(R.id.map_title_bar);
        titleBar.setLeftVisible(false);
        final HouseListFilterView houseListFilterView = (HouseListFilterView) panelLayout.findViewById(R.id.fl_filter_space);
        titleBar.setTitle(title);
        // The right button hides this bar again and calls resume through
        // BaseMapHouseShowPresenter$1.
        titleBar.setRightClickListener(new BaseMapHouseShowPresenter$1(this, titleBar, houseListFilterView));
    }

    void handleSearchResult(Context context, MapSearchResult result, boolean showToast) {
        // Reset first so an early return or an appended result leaves it false.
        listReplaced = false;
        // For a destroyed map view the whole result is dropped, filter text included.
        if (mapView.isDestroyed()) {
            return;
        }
        List<MapSearchResult.PoiDetailBean> list = result.getList();
        String hintText = result.getHint();
        if (CollectionUtils.isNotEmpty(list)) {
            // 标注类型变化、主动搜索或已有过多标注时整体替换，否则只追加新的标注
            if (isGroupTypeChanged() || showToast || poiList.size() > 160) {
                poiList.clear();
                poiList.addAll(list);
                showPois(context, poiList, true);
                listReplaced = true;
            } else {
                // Only POIs not already in poiList are added to it and drawn.
                List<MapSearchResult.PoiDetailBean> diffLists = diffLists(poiList, list);
                if (CollectionUtils.isNotEmpty(diffLists)) {
                    poiList.addAll(diffLists);
                    showPois(context, diffLists, false);
                }
            }
            // Runs after drawing so a community pending from restoreState can be matched against
            // the new POIs.
            showCommunityPoi();
        } else if (!TextUtils.isEmpty(hintText)) {
            poiList.clear();
            mapView.clear();
            listReplaced = true;
            enabled = true;
        }
        // 显示筛选条件
        if (!TextUtils.isEmpty(result.getConditionDesc())) {
            // The condition description shows beside the hint; without one, filterText is cleared.
            filterText = result.getConditionDesc();
        } else {
            filterText = null;
        }
        // Cleared after one showing, so later map moves add no tip until search, restore, a zoom
        // click or an empty hinted result sets it again.
        if (enabled) {
            showTipText(hintText, filterText);
            enabled = false;
        }
    }

    protected boolean isGroupTypeChanged() {
        // A null groupType also counts as changed.
        return !lastGroupType.equals(groupType);
    }

    protected void showCommunityPoi() {
        // Once found, the community is selected and communityId cleared, so this selection happens
        // only once.
        if (!TextUtils.isEmpty(communityId) && CollectionUtils.isNotEmpty(poiList)) {
            MapSearchResult.PoiDetailBean poi = findPoiInList(poiList, communityId);
            if (poi != null) {
                selectPoi(
                        mapView.getMarker(communityId),
                        poi);
                communityId = null;
                tipView.hide(true);
            }
        }
    }

    public void selectPoi(Marker marker, MapSearchResult.PoiDetailBean bean) {
        // 上次点击的marker重置一下
        resume();
        // Stored after resume so that call still sees the previous selection.
        selectedMarker = marker;
        selectedPoi = bean;
        tipView.hide(true);
        adjustBottomLayoutHeight();
        DigUploadHelper.uploadSourceEvent(bean.getId());
    }

    public void moveToPoi(Marker marker, MapSearchResult.PoiDetailBean poi, float zoomScale) {
        // Animates the map to the POI at the given zoom.
        mapView.animateToCoordinate(new Coordinate(poi.getLatitude(), poi.getLongitude()),
                zoomScale);


    }

    @Override
    public void release() {
        // A missing location or a latitude of 0 or Double.MIN_VALUE counts as unset, and locating
        // restarts instead of moving to the default community zoom.
        if (centerCoordinate != null && centerCoordinate.getLatitude() != 0 && centerCoordinate.getLatitude() != Double.MIN_VALUE) {
            mapView.animateToCoordinate(centerCoordinate, MapZoomUtil.getDefaultZoomForType("community"));
        } else {
            mapView.restartLocating();

        }
    }

    public void adjustBottomLayoutHeight() {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        // Height is 220 passed through Tools.dip2px; the cast requires bottomLayout to sit in a
        // RelativeLayout.
        params.height = Tools.dip2px(context, 220.0F);
        bottomLayout.setLayoutParams(params);
    }

    public boolean isPoiListEmpty() {
        return CollectionUtils.isEmpty((Collection) poiList);
    }

    public void clearIfGroupChanged() {
        // poiList and the map are cleared together so they stay matched.
        if (isGroupTypeChanged()) {
            poiList.clear();
            mapView.clear();
        }
    }

    @Override
    public void resetFilterText() {
        super.resetFilterText();
        // Empty condition means later loads send no condition parameter.
        condition = "";
    }

    @Override
    public void showSubwayOptions(Context context, MapSubwaySelectView.SelectSubwayOptionListener listener, String linkId, String stationId) {
        // Built from the city's subway lines in InitDataHelper; when create returns null nothing
        // shows, and a station is preselected only when both ids are given.
        MapSubwaySelectView subwaySelectView = MapSubwaySelectView.create(this.context,
                InitDataHelper.getInstance().getCityAreaInfo().subway_line,
                listener);
        if (subwaySelectView != null) {
            if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(stationId)) {
                subwaySelectView.selectStation(linkId, stationId);
            }
            subwaySelectView.show();
        }
    }

    @Override
    public void onMapClick(Coordinate coordinate) {
        // A tap on an empty spot restores the selected marker's icon.
        resume();
    }

}
