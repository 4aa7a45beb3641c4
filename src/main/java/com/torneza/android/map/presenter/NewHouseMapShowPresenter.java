/*
 * Drives a new-house map screen: it turns map moves, marker taps and filter-tag changes into
 * overlay requests and draws the returned district or project bubbles as markers. The zoom is
 * mapped to a level, "district" or "build", by NewHouseMapZoomUtil. requestOverlays sends the map
 * bound, the level and the filter JSON, and handleOverlayList then either replaces the markers or
 * adds only the overlays not yet shown. Filter state lives in filterTags, filterParams and
 * filterParamMap, which search, applyFilterTags and onTagRemoved keep in step. Tapping a district
 * marker fetches its center and zooms in, while tapping a project opens a card pager that keeps
 * the orange marker in step with the shown card.
 */
package com.torneza.android.map.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.Marker;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.common.data.initdata.InitDataHelper;
import com.torneza.android.map.NewHouseSlidingFilterView;
import com.torneza.android.map.listener.IRequestMapCenterListener;
import com.torneza.android.map.model.LJMapBound;
import com.torneza.android.map.model.LJMapStatus;
import com.torneza.android.map.model.LJMarker;
import com.torneza.android.map.net.SecdNetHelper;
import com.torneza.android.map.util.MapBoundUtil;
import com.torneza.android.map.util.NewHouseMapMarkerUtil;
import com.torneza.android.map.util.NewHouseMapZoomUtil;
import com.torneza.android.map.view.LJMapView;
import com.torneza.android.map.view.MapSubwaySelectView.SelectSubwayOptionListener;
import com.torneza.android.map.view.NewHouseCardViewPager;
import com.torneza.android.map.view.NewHouseCardViewPager.ViewPageSelectedListener;
import com.torneza.android.map.view.NewHouseMapSubwaySelectView;
import com.torneza.bean.MapOverlayInfo;
import com.torneza.bean.MapOverlayList;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.db.table.SearchHouseTable;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.adapter.LinkCallHelper;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelperNewHouse;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.eventbus.PluginEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import newhouse.android.FilterTagController;
import newhouse.android.FilterTagController$IHandleTagListener;
import newhouse.data.CityInfoPullerHelper;
import newhouse.event.LeaveMapEvent;
import newhouse.event.MapFilterFinishEventBean;
import newhouse.event.MapFilterInitEvent;
import newhouse.event.MapFilterSelectedEventBean;
import newhouse.event.MapTitleBarEventBean;
import newhouse.event.MapUpdateSearchHistoryEventBean;
import newhouse.model.bean.MapCenterRequestResult;
import newhouse.model.bean.NewHouseFilterInfo;
import newhouse.model.bean.NewHouseFilterTagInfo;
import newhouse.model.bean.NewHouseListFilterBean;
import newhouse.model.bean.NewHouseSearchTagBean;
import newhouse.net.service.NewHouseApiService;
import newhouse.utils.FilterModuleHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the tag controller's listener, so removing a chip, or a change in whether any chip
 * exists, calls back into onTagRemoved and onHasTagsChanged.
 */
public class NewHouseMapShowPresenter extends BaseMapShowPresenter implements FilterTagController$IHandleTagListener{

    private Activity activity;
    private LinearLayout filterContainer;
    protected FilterTagController filterTagController;
    NewHouseCardViewPager cardViewPager;
    NewHouseMapSubwaySelectView subwaySelectView;
    
    /**
     * Level of the most recent request, "district" or "build". It is empty until the first load,
     * which is why onTipClick falls back to "district".
     */
    protected String currentLevel = "";
    /**
     * Level of the last request whose response came back. requestOverlays sets it in its callback,
     * and isLevelChanged and onMapStatusChangeFinish compare against it.
     */
    protected String previousLevel = "";
    /**
     * Last position reported by onLocationChanged; onLocateClick zooms here when it holds a real
     * fix.
     */
    private Coordinate center;
    /**
     * Overlay the user last tapped. At build level its marker carries the orange bubble, and at
     * district level its id is sent as district_id with the next zoom request.
     */
    protected MapOverlayInfo selectedOverlay;
    /**
     * Overlays currently drawn on the map; handleOverlayList replaces or extends it, and pause
     * empties it.
     */
    protected List<MapOverlayInfo> overlayInfos = new ArrayList<MapOverlayInfo>();
    /**
     * JSON of the active filter options, which SecdNetHelper merges into each request;
     * resetFilterText sets it to null.
     */
    protected String filterParams;
    protected LJMapBound mapBound;
    /**
     * Holds project-level markers only, which findMarkerById searches to restyle bubbles.
     * addMarkers appends here only at build level, and pause empties it.
     */
    List<LJMarker> markers = new ArrayList<LJMarker>();
    
    public static final String districtIdKey = "district_id";
    protected final List<NewHouseFilterTagInfo> filterTags = new ArrayList<>();
    /**
     * Parameters of the last overlay request, kept so that onTagRemoved can drop one tag's keys
     * and resend the rest.
     */
    protected final Map<String, String> filterParamMap = new HashMap<>();
    /**
     * Maps a tag key to the parameter keys of its filter group and is filled by loadFilter. A tag
     * whose key is found here goes through FilterModuleHelper.getGroupParams instead of being sent
     * as a plain pair.
     */
    protected final Map<String, List<String>> filterGroupMap = new HashMap<>();
    protected SearchHouseTable searchHistoryTable;
    /**
     * While true, every finish callback is handled. loadByTag sets it to false, so the next finish
     * callback returns early once and puts it back to true.
     */
    boolean skipStatusChange = true;

    public NewHouseMapShowPresenter(Context panelContext, Activity activity, LJMapView mapview, TipTextView tipView, SlidingUpPanelLayout panelLayout) {
        super(panelContext, mapview, tipView, panelLayout);
        this.activity = activity;
        // The filter chip row sits inside the sliding panel; onHasTagsChanged and
        // setFilterVisibility show and hide it.
        filterContainer = (LinearLayout) panelLayout.findViewById(R.id.hsv_filter);
        filterTagController = FilterTagController.create(panelContext, filterContainer, this);
        searchHistoryTable = new SearchHouseTable(panelContext.getApplicationContext());
        // Starts from an empty map: hides the card pager and clears the overlays, the drawn
        // markers and the marker list.
        pause();
    }

    @Override
    public void onHasTagsChanged(boolean hasTags) {
        // Uses GONE rather than INVISIBLE, so an empty chip row takes no space.
        filterContainer.setVisibility(hasTags ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onTagRemoved(List<NewHouseFilterTagInfo> list, NewHouseFilterTagInfo tag) {
        DigUploadHelperNewHouse.uploadNewHouseNamed("10014");
        // filterTags takes the controller's remaining list before the event bus and the filter
        // view are told, so all three agree.
        Tools.copyList(this.filterTags, list);
        PluginEventBus.post(new MapFilterSelectedEventBean(list, true));
        if(filterView instanceof NewHouseSlidingFilterView){
            ((NewHouseSlidingFilterView)filterView).setSelectedTags(list, true);
        }
        // Removes the tag's own key, its request key and every key of its filter group from the
        // last request parameters. A grouped filter that was sent as several keys is therefore
        // dropped completely.
        if(tag != null){
            filterParamMap.remove(tag.key);
            if (tag.mapKey != null) {
                filterParamMap.remove(tag.mapKey);
            }
            if (filterGroupMap != null && filterGroupMap.containsKey(tag.key)) {
                List<String> groups = filterGroupMap.get(tag.key);
                if (groups != null) {
                    for (String key : groups) {
                        filterParamMap.remove(key);
                    }
                }
            }
        }
        
        // filterParams is rebuilt, in tag order, from the remaining tags that have a request key,
        // so later map moves keep only these filters. The immediate request instead resends the
        // trimmed filterParamMap with refresh on.
        Map<String, String> paramMap = new LinkedHashMap<>();
        if (list != null) {
            for (NewHouseFilterTagInfo t : list) {
                if(t.mapKey != null){
                    paramMap.put(t.mapKey, t.value);
                }
            }
        }
        filterParams = DataUtil.toJson(paramMap);
        requestOverlays(context, filterParamMap, true);
    }

    @Override
    public void loadFilter() {
        // Reads the cached filter for the current city. When none is cached, filterGroupMap stays
        // as it was and every tag is sent as a plain pair.
        NewHouseListFilterBean filterBean= CityInfoPullerHelper.loadFilter(MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId);
        if(filterBean != null){
            FilterModuleHelper.initGroupKeys(filterBean.check_filter, new ArrayList(), filterGroupMap);
        }
        // Posted even when no filter is cached.
        PluginEventBus.post(new MapFilterInitEvent());
    }

    @Override
    public void initFilterView() {
        filterView = new NewHouseSlidingFilterView(context);
    }

    @Override
    public void onTipClick(View view) {
        // Only the no-network tip reloads; a tap on a loading or hint message does nothing.
        if (tipView.getText().equals(UIUtils.getString(R.string.base_map_tip_no_network))) {
            String re = Tools.isNotEmpty(currentLevel) ? currentLevel : "district";
            loadLevel(re);//重新加载
        }
    }

    @Override
    public void onTipRetry() {
        super.onTipRetry();
        // Resets the location and the text filter, then reloads at district level whatever the
        // current zoom.
        mapView.startLocating();
        filterText = null;
        loadLevel("district");
    }

    @Override
    public void init() {
        // The level and the center are read before moveToCity starts animating, so they describe
        // where the map was left.
        String oldLevel = NewHouseMapZoomUtil.getTypeForZoom(mapView.getZoom());//记住缩放等级
        Coordinate currentCity = CityConfigCacheHelper.getInstance().getCoordinate();
        Coordinate currentMap = mapView.getCenterCoordinate();
        moveToCity();

        // Reloads only when the old center matches the city center to 4 decimals and the zoom was
        // at district level.
        if(isSameCoordinate(currentCity.getLatitude(), currentMap.getLatitude()) && isSameCoordinate(currentCity.getLongitude(), currentMap.getLongitude())  && oldLevel.equals("district")) {//如果切换回来之前的地图在某城市，且定位中心就是这个城市，且还在区域级别
            loadLevel(NewHouseMapZoomUtil.getTypeForZoom(mapView.getZoom()));//则重新加载
        }
    }

    private static boolean isSameCoordinate(double coord1, double coord2) {
        // Compares the values after rounding to 4 decimals. For example, 39.91231 and 39.91234
        // both become 39.9123 and match, while 39.9123 and 39.9133 do not.
        return Double.compare(DecimalUtil.round(coord1, 4), DecimalUtil.round(coord2, 4)) == 0; //保留4位小数比较经纬度
    }

    @Override
    public void onLocateClick() {
        DigUploadHelperNewHouse.uploadNewHouseNamed("10080");
        // A latitude of 0.0 or Double.MIN_VALUE counts as no fix. In that case the map view
        // locates the user itself instead of using the stored center.
        if (center != null && center.getLatitude() != 0.0 && center.getLatitude() != Double.MIN_VALUE) {
            // Zooms straight to project level around the user.
            mapView.animateToCoordinate(center, NewHouseMapZoomUtil.getDefaultZoomForType("build"));
        } else {
            mapView.locateCurrentPosition();
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onLocationChanged(Coordinate center) {
        this.center = center;
    }

    @Override
    public void onMapStatusChangeStart(LJMapStatus mapStatus) {
        // Any drag or zoom closes the project card pager and restores the title bar.
        panelLayout.findViewById(R.id.hs_top_tag_view).setVisibility(View.GONE);
        panelLayout.findViewById(2131755549).setVisibility(View.VISIBLE);
        PluginEventBus.post(new MapTitleBarEventBean(true));
        // Also drops the highlighted marker, so no orange bubble is left over after the move.
        clearSelectedOverlay();
    }

    @Override
    public void onMapStatusChange(LJMapStatus newHouseMapSatus) {}

    @Override
    public void pause() {//释放资源
        // Clears the data and the drawn markers together, so overlayInfos, markers and the map
        // stay in agreement. requestOverlays calls this first when refresh is true.
        panelLayout.findViewById(R.id.hs_top_tag_view).setVisibility(View.GONE);
        overlayInfos.clear();
        mapView.clear();
        markers.clear();
    }

    @Override
    public void resume() {
    }

    @Override
    public void onMapStatusChangeFinish(LJMapStatus newHouseMapSatus) {
        // The skip armed by loadByTag uses up exactly one callback and then re-arms, because
        // applyFilterTags has already sent its own request for the new area.
        if (!skipStatusChange) {
            skipStatusChange = true;
            return;
        }

        String newLevel = NewHouseMapZoomUtil.getTypeForZoom(mapView.getZoom());
        // Moves within district level are not re-requested once district overlays exist. For
        // example, previous "district", new "district" and 12 overlays drawn means the method
        // returns with no request.
        boolean isMapZoomRequest = previousLevel.equals("district")
                && newLevel.equals("district")
                && CollectionUtils.isNotEmpty(overlayInfos);
        
        if(isMapZoomRequest){
            return;
        }
        // The level and the bound are stored before the request, so handleOverlayList and later
        // searches use the same values.
        currentLevel = newLevel;
        mapBound = MapBoundUtil.getMapBound(mapView, 1.0);
        Map<String, String> params = SecdNetHelper.getMapReqParamsNewHouse(mapBound, currentLevel, filterParams);
        // A district tapped earlier stays the scope of the request while the zoom remains at
        // district level.
        if(selectedOverlay != null && newLevel.equals("district")){
            params.put(districtIdKey, selectedOverlay.id);
        }
        // Reads the level from the zoom again rather than reusing newLevel; both come from the
        // same zoom value.
        requestForLevel(params, NewHouseMapZoomUtil.getTypeForZoom(mapView.getZoom()));
    }

    @Override
    void showDefaultTip() {
        tipView.show(UIUtils.getString(R.string.base_map_tip_no_network), R.drawable.base_tip_no_network);
    }

    public void loadLevel(String level) {
        // Reloads for an explicit level with the current bound and filters. Refresh is false here,
        // so overlays are merged unless the level changed.
        currentLevel = level;
        mapBound = MapBoundUtil.getMapBound(mapView, 1.0);
        Map<String, String> params = SecdNetHelper.getMapReqParamsNewHouse(mapBound, currentLevel, filterParams);
        requestForLevel(params, level);
        // Clears needsRefresh; handleOverlayList sets it again when a refreshing request returns
        // overlays.
        needsRefresh = false;
    }

    @Override
    public void onReset() {
        // Unregisters from the event bus, then saves the current tags to search history.
        PluginEventBus.unregister(this);
        this.saveSearchHistory();
    }

    @Override
    public void search(String jsonParams) {
        MapFilterFinishEventBean mMapFilterEvent = DataUtil.fromJson(jsonParams, MapFilterFinishEventBean.class);
        // options is a JSON string inside the event, parsed here into a map of request keys to
        // values.
        Map<String, String> options = DataUtil.fromJson(mMapFilterEvent.options, Map.class);
        // need_reset_filter is a control flag rather than a filter, so it is removed before the
        // options become filterParams. For example, "TRUE" resets the tags, while "yes" or a
        // missing key keeps them.
        boolean needResetFilter = options.containsKey("need_reset_filter");
        if(needResetFilter){
            needResetFilter = parseBoolean(options.get("need_reset_filter"), false);
            options.remove("need_reset_filter");
        }
        
        if(needResetFilter){
            // A reset drops every tag, including the sug and query search tags.
            filterTags.clear();
        } else {
            // Without a reset, the keyword tags sug and query are carried into the new options
            // under their request key, so picking other filters keeps the typed search.
            for(NewHouseFilterTagInfo t : filterTags){//保留搜索类(sug/query)的tag
                if(t.key.equalsIgnoreCase("sug") || t.key.equalsIgnoreCase("query")){
                    options.put(t.mapKey, t.value);
                }
            }
        }
        filterParams = DataUtil.toJson(options);
        if(filterView instanceof NewHouseSlidingFilterView){
            // Search tags are picked out before filterTags is overwritten with the event's tags.
            // They are then appended if the event did not already include them, which places them
            // after the filter tags.
            List<NewHouseFilterTagInfo> sortTags = new ArrayList<>();
            List<NewHouseFilterTagInfo> allTags = mMapFilterEvent.mMapConditionTags;
            for(NewHouseFilterTagInfo t : filterTags){
                if(t.key.equalsIgnoreCase("sug") || t.key.equalsIgnoreCase("query")){
                    sortTags.add(t);
                }
            }
            Tools.copyList(this.filterTags, allTags);
            for(NewHouseFilterTagInfo t : sortTags){
                if(!filterTags.contains(t)){
                    filterTags.add(t);
                }
            }
            if(filterTagController != null){
                filterTagController.setTags(filterTags);
            }
        }
        // Uses the stored bound and level; refresh true clears the map before the new overlays
        // arrive.
        requestOverlays(context, SecdNetHelper.getMapReqParamsNewHouse(mapBound, currentLevel, filterParams), true);
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Without "info" in the bundle nothing is restored.
        if (bundle == null || bundle.getSerializable("info") == null) {
            return;
        }
        
        NewHouseSearchTagBean bean = (NewHouseSearchTagBean) bundle.getSerializable("info");
        SearchCommunitySuggestItem sugItem = (SearchCommunitySuggestItem) bundle.getSerializable("item");
        
        if(bean == null){
            return;
        }
        // Defaults to district level. History is saved before the tags are replaced, so the tags
        // in use before the restore are recorded.
        currentLevel = "district";
        saveSearchHistory();//需要更新一下地图搜索历史
        NewHouseFilterInfo filterInfo = bean.mFilterinfo;
        List<NewHouseFilterTagInfo> tagInfos = bean.tagInfos;

        // With no filter info or no tags, the method stops after saving history and leaves the
        // level at district.
        if (filterInfo == null || CollectionUtils.isEmpty(tagInfos)) {
            return;
        }

        String filterKey = null;
        String filterValue = null;
        // The first tag keyed by pid or district_id picks the place to center on and switches to
        // project level. For example, tags [price, district_id=5] load by district_id with the
        // value 5.
        for (NewHouseFilterTagInfo f : tagInfos) {
            if (f.mapKey != null && (f.mapKey.equalsIgnoreCase("pid") || f.mapKey.equalsIgnoreCase(districtIdKey))) {
                filterKey = f.mapKey;
                filterValue = f.value;
                currentLevel = "build";
                break;
            }
        }
        
        loadByTag(filterKey, filterValue, tagInfos);
    }
    
    /**
     * Centers the map on a place given by one key and value, then applies the tags. The key also
     * picks the zoom type through NewHouseMapZoomUtil.
     */
    public void loadByTag(final String key, String value, final List<NewHouseFilterTagInfo> tagInfos){
        final String zoom;
        Map<String, String> params = new HashMap<>();
        
        // Both key and value must be non-empty. Otherwise the map returns to the current city at
        // zoom 12 and the tags are applied there.
        if (Tools.isNotEmpty(key) && Tools.isNotEmpty(value)) {
            zoom = NewHouseMapZoomUtil.getTypeForKey(key);
            params.put(key, value);
            Map<String, String> mapParams = SecdNetHelper.getBaseMapReqParamsNewHouse(zoom, params);
            
            // loading stays true until the center request answers, whether it succeeds or fails.
            loading = true;
            requestMapCenter(mapParams, new IRequestMapCenterListener() {
                @Override
                public void onSuccess(MapCenterRequestResult result) {
                    loading = false;
                    double lat = SafeParseUtil.parseDouble(result.latitude);
                    double lon = SafeParseUtil.parseDouble(result.longitude);
                    mapView.animateToCoordinate(new Coordinate(lat, lon), NewHouseMapZoomUtil.getDefaultZoomForType(zoom));
                    applyFilterTags(tagInfos);
                    // Tags are applied after the animation starts, and then the skip flag is
                    // armed, so the status-change callback from this move does not send a second
                    // request.
                    NewHouseMapShowPresenter.this.skipStatusChange = false;
                }
                
                @Override
                public void onFail() {
                    loading = false;
                    // On failure the map stays where it is, but the tags still take effect.
                    applyFilterTags(tagInfos);
                }
            });
        } else {//回到当前城市
            moveToCity();
            applyFilterTags(tagInfos);
        }
    }
    
    /**
     * Copies the tags into filterTags and updates the chip row, the event bus and the filter view.
     * It then rebuilds filterParams and reloads with refresh on.
     */
    public void applyFilterTags(List<NewHouseFilterTagInfo> tagInfos){
        Tools.copyList(this.filterTags, tagInfos);
        if (filterTagController != null) {
            filterTagController.setTags(this.filterTags);
        }
        PluginEventBus.post(new MapFilterSelectedEventBean(this.filterTags, true));

        if(filterView instanceof NewHouseSlidingFilterView){
            ((NewHouseSlidingFilterView) filterView).setSelectedTags(this.filterTags, true);
        }

        Map<String, String> multiGroup = new HashMap<>();//多个同组tag，过滤项按组返回的
        List<NewHouseFilterTagInfo> groupTags = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        // Tags whose key has a filter group are collected for FilterModuleHelper, and all others
        // go in as request key to value. Group results are added last, so they win when both share
        // a key.
        for (NewHouseFilterTagInfo t : tagInfos) {
            if (t != null) {
                if (t.key != null && t.value != null && filterGroupMap.containsKey(t.key)) {
                    groupTags.add(t);
                } else {
                    params.put(t.mapKey, t.value);
                }
            }
        }
        if (!groupTags.isEmpty()) {
            multiGroup = FilterModuleHelper.getGroupParams(groupTags, filterGroupMap);
        }
        params.putAll(multiGroup);
        filterParams = DataUtil.toJson(params);
        
        // A bound is taken from the current view when none exists yet, for example when tags are
        // restored before any map move.
        if(mapBound == null)
            mapBound = MapBoundUtil.getMapBound(mapView, 1.0);
        requestOverlays(context, SecdNetHelper.getMapReqParamsNewHouse(mapBound, currentLevel, filterParams), true);
    }
    
    public void requestForLevel(Map<String, String> params, String level) {
        // The level is set before the request, so the response is read as district_list or
        // project_list to match.
        currentLevel = level;
        requestOverlays(context, params, false);
    }

    @Override
    public void showTip(String str) {
    }

    @Override
    public void onMarkerClick(Marker marker, int index, String markerId) {
        // Taps made before any overlays exist, or on markers without an id, are ignored.
        if (CollectionUtils.isEmpty(overlayInfos) || TextUtils.isEmpty(markerId))
            return;
        tipView.setVisibility(View.GONE);
        
        String zoomLevel = NewHouseMapZoomUtil.getTypeForZoom(mapView.getZoom());
        // At project level the previously selected marker goes back to gray before the new one is
        // chosen.
        if (selectedOverlay != null && zoomLevel.equals("build")) {
            updateMarkerIcon(false, findMarkerById(markers, selectedOverlay.id), mapView.getMarker(selectedOverlay.id));
        }
        // Null when no overlay has this id.
        final MapOverlayInfo clickedOverlay = findOverlayById(overlayInfos, markerId);
        selectedOverlay = clickedOverlay;
        final float zoomOffset = NewHouseMapZoomUtil.getZoomOffset(mapView.getZoom());

        // A positive zoom offset means the tapped overlay is drilled into: its center is fetched
        // with district_id set, and the map animates to that zoom value.
        if (zoomOffset > 0 && selectedOverlay != null) {
            DigUploadHelperNewHouse.uploadNewHouseNamed("10015_1");
            Map<String, String> params = SecdNetHelper.getMapReqParamsNewHouse(mapBound, currentLevel, filterParams);
            params.put(districtIdKey, clickedOverlay.id);
            requestMapCenter(params, new IRequestMapCenterListener() {
                @Override
                public void onSuccess(MapCenterRequestResult result) {
                    // The old overlays are cleared before animating, so the district bubbles
                    // disappear while the new level loads.
                    pause();
                    double lat = SafeParseUtil.parseDouble(result.latitude);
                    double lon = SafeParseUtil.parseDouble(result.longitude);
                    mapView.animateToCoordinate(new Coordinate(lat, lon), zoomOffset);
                }
                
                @Override
                public void onFail() {
                    pause();
                    // Falls back to the overlay's own coordinates when no center comes back.
                    mapView.animateToCoordinate(new Coordinate(clickedOverlay.latitude, clickedOverlay.longitude), zoomOffset);
                }
            });
        } else {//楼盘级别
            DigUploadHelperNewHouse.uploadNewHouseNamed("10015_2");
            updateMarkerIcon(true, findMarkerById(markers, markerId), marker);
            // Project level: the tapped marker turns orange. When the zoom type is build, a card
            // pager over all current projects opens on the tapped one.
            final List<MapOverlayInfo> projectList = this.overlayInfos;
            
            if (zoomLevel.equals("build") && CollectionUtils.isNotEmpty(projectList)) {
                int itemIdx = 0;
                // Dragging the panel is turned off while the cards are shown.
                panelLayout.setTouchEnabled(false);
                panelLayout.findViewById(R.id.tv_map_detail_info).setVisibility(View.VISIBLE);
                panelLayout.findViewById(R.id.lv_tvbuildinglistradio).setVisibility(View.GONE);
                cardViewPager = (NewHouseCardViewPager) panelLayout.findViewById(R.id.hs_top_tag_view);
                cardViewPager.setOnPageSelectedListener(new ViewPageSelectedListener() {
                    @Override
                    public void onPageSelected(MapOverlayInfo info) {
                        // Swiping the cards moves the orange highlight from the old selection to
                        // the project on the current card.
                        if (!selectedOverlay.id.equalsIgnoreCase(info.id)) {
                            updateMarkerIcon(false, findMarkerById(markers, selectedOverlay.id), mapView.getMarker(selectedOverlay.id));
                            selectedOverlay = info;
                            updateMarkerIcon(true, findMarkerById(markers, info.id), mapView.getMarker(info.id));
                        }
                    }
                });
                cardViewPager.setVisibility(View.VISIBLE);
                setFilterVisibility(View.GONE);
                PluginEventBus.post(new MapTitleBarEventBean(false));
                // The pager receives a new list that holds the same overlays.
                List<MapOverlayInfo> items = new ArrayList<>();
                items.addAll(projectList);
                cardViewPager.setOverlayInfosForActivity(activity, items);
                // Finds the card index of the tapped project by comparing ids without regard to
                // case; it stays 0 if none matches.
                for (int i = 0; i < projectList.size(); i++) {
                    MapOverlayInfo t = projectList.get(i);
                    if (selectedOverlay.id.equalsIgnoreCase(t.id)) {
                        itemIdx = i;
                        break;
                    }
                }
                cardViewPager.setCurrentPage(itemIdx);
            }
        }
    }
    
    /**
     * Asks for a map center. onSuccess fires only when the response has data with a non-empty
     * latitude and longitude; every other outcome goes to onFail.
     */
    public void requestMapCenter(Map<String, String> params, IRequestMapCenterListener listener){
        final IRequestMapCenterListener l = listener;
        HttpCall<BaseResultDataInfo<MapCenterRequestResult>> call = APIService.createNewHouseService(NewHouseApiService.class).getMapSearchCenter(params);
        callBridge.enqueueCall(call, new LinkCallHelper.ILoadFinish<BaseResultDataInfo<MapCenterRequestResult>>() {
            @Override
            public void onLoadFinish(BaseResultDataInfo<MapCenterRequestResult> response) {
                if (response != null && response.data != null && Tools.isNotEmpty(response.data.latitude) && Tools.isNotEmpty(response.data.longitude)) {
                    l.onSuccess(response.data);
                } else {
                    l.onFail();
                }
            }
        });
    }
    
    /**
     * Showing brings back the chip row only when tags exist; hiding hides both the tip and the
     * chip row.
     */
    private void setFilterVisibility(int visibility) {
        tipView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (CollectionUtils.isNotEmpty(filterTags)) {
                filterContainer.setVisibility(visibility);
            }
        } else {
            filterContainer.setVisibility(visibility);
        }
    }

    @Override
    public MapOverlayInfo getSelectedOverlay() {
        return selectedOverlay;
    }

    @Override
    public void resetOverlay(Object overlay) {
        clearSelectedOverlay();
    }

    @Override
    public void release() {
        cancelCallback();
    }

    /**
     * Turns the selected marker gray and forgets the selection; nothing happens when nothing is
     * selected.
     */
    public void clearSelectedOverlay() {
        if (selectedOverlay != null) {
            updateMarkerIcon(false, findMarkerById(markers, selectedOverlay.id), mapView.getMarker(selectedOverlay.id));
            selectedOverlay = null;
        }
    }

    @Override
    public void resetFilterText() {
        super.resetFilterText();
        callBridge.cancelAll();
        filterTags.clear();
        selectedOverlay = null;
        filterParamMap.clear();
        filterParams = null;
        onHasTagsChanged(false);
        pause();
    }

    @Override
    public void showSubwayOptions(Context context, SelectSubwayOptionListener listener, String lastid, String keyword) {
        DigUploadHelperNewHouse.uploadNewHouseNamed("10081");
        if(activity != null){
            // The subway view is built from the cached subway lines of the city area info; a null
            // result shows nothing.
            subwaySelectView = NewHouseMapSubwaySelectView.create(this.context, InitDataHelper.getInstance().getNhCityAreaInfo().subway_line, listener);
        } else {
            subwaySelectView = NewHouseMapSubwaySelectView.create(this.context, InitDataHelper.getInstance().getNhCityAreaInfo().subway_line, listener);
        }
        if(subwaySelectView != null){
            // A previously chosen line is preselected when its id is non-empty.
            if(!TextUtils.isEmpty(lastid)){
                subwaySelectView.selectSubwayLine(lastid);
            }
            subwaySelectView.show();
        }
    }

    @Override
    public void onMapClick(Coordinate point) {
        // A map tap closes the card pager if it is open, restoring the title bar and the chip row,
        // and always clears the selection.
        if (cardViewPager != null && cardViewPager.isShown()) {
            cardViewPager.setVisibility(View.GONE);
            PluginEventBus.post(new MapTitleBarEventBean(true));
            setFilterVisibility(View.VISIBLE);
        }
        clearSelectedOverlay();
    }

    /**
     * Returns tlist after removing from it every element equal to one in elist, so the caller gets
     * only the new overlays; tlist itself is changed. The copy is first padded with nulls because
     * Collections.copy needs a destination at least as long as the source. For example, elist
     * [A,B] and tlist [B,C] give [C].
     */
    List diffList(List elist, List tlist) {
        List<Object> copy = new ArrayList<>();
        Collections.addAll(copy, new Object[elist.size()]);
        Collections.copy(copy, elist);
        copy.retainAll(tlist);
        tlist.removeAll(copy);
        return tlist;
    }

    /**
     * Builds one marker per overlay. The text is the price at build level; otherwise it is the
     * house count plus its unit when the count is zero or more, and empty when it is not.
     */
    void addMarkers(Context context, List<MapOverlayInfo> overlays, boolean clear) {
        List<LJMarker> marks = new ArrayList<LJMarker>();;
        for (MapOverlayInfo overlay : overlays) {
            LJMarker marker = new LJMarker();
            marker.setPos(new Coordinate(overlay.latitude, overlay.longitude));
            String info = "";
            if (currentLevel != null && currentLevel.equalsIgnoreCase("build")) {
                info = Tools.getPriceSpannable(overlay.show_price_desc, overlay.show_price, overlay.show_price_unit, 14).toString();
            } else if (overlay.house_count >= 0) {
                info = overlay.house_count + UIUtils.getString(R.string.nh_overlay_building_unit);
            }
            marker.setView(NewHouseMapMarkerUtil.createMarkerView(context, NewHouseMapZoomUtil.getTypeForZoom(mapView.getZoom()), overlay.name, info, overlay.house_count));
            marker.setId(overlay.id);
            marks.add(marker);
        }
        // Only project markers are remembered, since only they are restyled on selection.
        if (currentLevel != null && currentLevel.equalsIgnoreCase("build")) {
            markers.addAll(marks);
        }
        // With clear set, the new markers replace everything on the map; otherwise they are added
        // next to the existing ones.
        if (clear) {
            mapView.replaceMarkers(marks);
        } else {
            mapView.addMarkers(marks);            
        }
    }
    
    /**
     * Linear search by exact id that returns the first match, or null.
     */
    MapOverlayInfo findOverlayById(List<MapOverlayInfo> overlays, String markerId) {
        MapOverlayInfo selected = null;
        for (MapOverlayInfo m : overlays) {
            if (m.id.equals(markerId)) {
                selected = m;
                break;
            }
        }
        return selected;
    }
    
    /**
     * The same search over the remembered markers; it returns null when the id was never drawn at
     * project level.
     */
    LJMarker findMarkerById(List<LJMarker> markers, String markId) {
        LJMarker mark = null;
        for (LJMarker m : markers) {
            if (m.getId().equals(markId)) {
                mark = m;
                break;
            }
        }
        return mark;
    }
    
    void handleOverlayList(Context context, MapOverlayList mapOverlayList, boolean refresh) {
        // Ignores responses that arrive after the map view is destroyed or before any level is
        // set.
        if (mapView.isDestroyed() || currentLevel == null)
            return;
        
        List<MapOverlayInfo> newOverlays = null;
        if (currentLevel.equalsIgnoreCase("build")) {
            newOverlays = mapOverlayList.project_list;// 楼盘
        } else {
            newOverlays = mapOverlayList.district_list;// 区域
        }
        String hint = mapOverlayList.hint;
        // Replaces all markers on a level change, a refreshing request, or when more than 160
        // overlays are already drawn; for example, 161 drawn overlays mean a full redraw.
        // Otherwise only overlays not already shown are added.
        if (CollectionUtils.isNotEmpty(newOverlays)) {
            // 添加新的覆盖物标记
            if (isLevelChanged() || refresh || overlayInfos.size() > 160) {
                // overlayInfos takes the response list itself, so later incremental additions
                // extend that same list.
                overlayInfos = newOverlays;
                addMarkers(context, overlayInfos, true);
            } else {
                // diffList strips already shown entries out of newOverlays, and only what remains
                // is appended and drawn.
                List<MapOverlayInfo> l = diffList(overlayInfos, newOverlays);
                if (CollectionUtils.isNotEmpty(l)) {
                    overlayInfos.addAll(l);
                    addMarkers(context, l, false);
                }
            }
            if (refresh) {
                needsRefresh = true;
            }
        } else if (isLevelChanged()) {
            pause();
        }
        // The server hint is shown whether or not any overlays came back.
        showTip2(hint);
    }
    
    /**
     * True when the level of the current request differs from the last answered one.
     */
    protected boolean isLevelChanged() {
        return !previousLevel.equals(currentLevel);
    }

    public void requestOverlays(Context context, Map<String, String> params, boolean refresh) {
        if(refresh){
            pause();
        }

        tipView.showTip(UIUtils.getString(R.string.base_map_tip_loading));
        // params is passed with filterParamMap to Tools.copyMap; onTagRemoved later removes tag
        // keys from filterParamMap and resends it.
        Tools.copyMap(filterParamMap, params);
        HttpCall<BaseResultDataInfo<MapOverlayList>> call = APIService.createService(NetApiService.class).getUriNewHouseMap(params);
        
        final Context ctx = context;
        final boolean clear = refresh;
        
        // loading and previousLevel are updated in the callback whatever the outcome, so a failed
        // request still counts as answered when levels are compared.
        loading = true;
        callBridge.enqueueCall(call, new LinkCallHelper.ILoadFinish<BaseResultDataInfo<MapOverlayList>>() {
            @Override
            public void onLoadFinish(BaseResultDataInfo<MapOverlayList> mapOverlayList) {
                tipView.dismiss();
                // A missing body, a non-zero errno or missing data clears the map and shows the
                // no-network tip.
                if (mapOverlayList == null || mapOverlayList.getErrno() != 0 || mapOverlayList.data == null) {
                    pause();
                    showDefaultTip();
                } else {
                    handleOverlayList(ctx, mapOverlayList.data, clear);
                }
                loading = false;
                previousLevel = currentLevel;
            }
        });
    }

    protected void showTip2(String msg) {
        // An empty or null message leaves the tip as it is.
        if (!TextUtils.isEmpty(msg)) {
            tipView.showTip(msg);
        } 
    }

    /**
     * Swaps the bubble background, orange when focused and gray otherwise, and renders the view
     * again into the map marker's icon. It does nothing when the remembered marker or its view is
     * missing.
     */
    void updateMarkerIcon(boolean foucs, LJMarker newMarker, final Marker marker){
        if (newMarker != null) {
            View view = newMarker.getView();
            
            if (view != null) {
                int res = R.drawable.map_bubble_bg_gray;
                if(foucs){
                    res = R.drawable.map_bubble_bg_orange;
                }
                view.findViewById(R.id.bubble_layout).setBackgroundDrawable(UIUtils.getDrawable(res));
                marker.setIcon(mapView.toBitmapDescriptor(view));
            }
        }
    }
    
    // 移动到当前城市
    private void moveToCity() {
        // Zoom 12 is used for the city view; without a cached coordinate the map does not move.
        Coordinate coord = CityConfigCacheHelper.getInstance().getCoordinate();
        if (coord != null) {
            mapView.animateToCoordinate(coord, 12);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveMapEvent(LeaveMapEvent event) {
        // Saves the current tags whenever a leave-map event arrives, delivered on the main thread.
        saveSearchHistory();
    }
    
    public void saveSearchHistory(){
        // The history entry holds the live filterTags list together with the filter view's info
        // for those tags.
        List<NewHouseFilterTagInfo> tagInfos = this.filterTags;
        PluginEventBus.post(new MapUpdateSearchHistoryEventBean(tagInfos));
        NewHouseFilterInfo filterInfo = null;
        if(filterView instanceof NewHouseSlidingFilterView){
            filterInfo = ((NewHouseSlidingFilterView) filterView).getFilterInfo(tagInfos);
        }
        NewHouseSearchTagBean bean = new NewHouseSearchTagBean();
        bean.tagInfos = tagInfos;
        bean.mFilterinfo = filterInfo;
        // The first sug tag is also stored as a suggest item carrying its text and its request key
        // and value.
        for (NewHouseFilterTagInfo f : tagInfos) {
            if (f.key != null && f.key.equalsIgnoreCase("sug")) {
                bean.mFilterinfo.mSugItem = new SearchCommunitySuggestItem();
                bean.mFilterinfo.mSugItem.text = f.content;
                bean.mFilterinfo.mSugItem.values = new LinkedHashMap<>();
                bean.mFilterinfo.mSugItem.values.put(f.mapKey, f.value);
                break;
            }
        }
        // The entry is stored as JSON under the new-house channel and the current city id.
        String data = DataUtil.toJson(bean);
        String channleId = ConstantUtil.ChannelId.xinfang.name();
        String cityId = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
        searchHistoryTable.saveHistory(data, channleId, cityId);
    }
    
    @Subscribe
    public void onEvent(MapFilterFinishEventBean event) {
        // The event is turned back into JSON, so bus events and direct callers go through the same
        // parsing in search.
        String jsonParams = DataUtil.toJson(event);
        search(jsonParams);
    }

    public boolean parseBoolean(@Nullable String string, boolean defaultValue) {
        // A null string returns the default. Any other string gives true only for "true" in any
        // case, so "True" gives true and "1" gives false.
        if (string != null) {
            try {
                defaultValue = Boolean.parseBoolean(string);

            } catch (NumberFormatException e) {
                LjLogUtil.error(e.getMessage());
            }
        }
        return defaultValue;
    }
}
