/*
 * Shows house markers on a map for either second-hand or rental listings, at three levels
 * (district, plate, village) whose type follows the zoom level. Filter and search input is kept
 * per tab in filterParamsByTab, merged into conditionParams, and copied into every request that
 * createRequest builds. loadMarkers sends each request through the MapController and hands the
 * result to MapFragment, whose draw filter keeps only markers of the current type. Map callbacks
 * in mapStatusEvent drive the reloads, and the flags skipNextStatusEvent, pendingMoveToMarker and
 * hasPendingRequest decide which reload a finished map change runs. Tapping a district or plate
 * marker drills one level down, and tapping a village highlights it and slides in the house list
 * panel; switching between rent and second-hand rebuilds the data contract and reloads through a
 * 100 ms delayed message.
 */
package com.framework.component.map;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.map.api.BaseMapRequest;
import com.framework.component.map.api.rent.RentMapHouseRequest;
import com.framework.component.map.api.secondhand.SecondHandRequest;
import com.framework.component.map.contract.BaseMapDataContract;
import com.framework.component.map.contract.RentMapHouseDataContract;
import com.framework.component.map.contract.SecondHandMapDataContract;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.search.activity.SearchActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.sytebex.filterview.interfaces.OnFilterSearchAction;

/**
 * 地图找房（二手房、租房）
 * <ul>
 * <b>功能</b>
 * <li>地理位置定位</li>
 * <li>加载房源的Tile图</li>
 * </ul>
 */
public class MapActivity extends BaseActivity implements OnFilterSearchAction {

    MapFragment mapFragment; // 地图fragment

    View villageOverlay; // 小区标注
    View districtOverlay; // 区域标注
    View selectedOverlay; // 选中的小区标注

    boolean hasPendingRequest = false; // 是否有延后到地图视图变化后执行的请求
    BaseMapRequest pendingRequest; // 之前未执行的请求

    private String lastDistrictSpelling = ""; // 最新一次的区域拼音，用于在点击标注下钻时，传递参数

    /**
     * listContainer and locationButton are looked up inside this view rather than the activity
     * content, so it must be inflated before initViews runs.
     */
    View filterLayout;
    MapFilter filter;

    private boolean skipNextStatusEvent = false; // 忽略下一次地图状态变化事件
    private boolean pendingMoveToMarker = false; // 上次是否有移动地图到当前小区的操作
    private MarkerData selectedMarker; // 当前选中的marker
    private boolean needTileOnLoad = false; // 是否获取地图上瓦片数据，用来显示有房源小区
    private HashMap<String, Object> pendingParams; // 待加载的传参


    private HashMap<String, Object> conditionParams = new HashMap<>(); // 选项条件参数
    private HashMap<Integer, HashMap<String, Object>> filterParamsByTab = new HashMap<>(); // 按筛选项分组的条件参数


    //    筛选搜索栏
    private static final int KEY_QUERY_TAB = 100;

    //    合同类型
    private MapConfig.ContractType contractType = MapConfig.ContractType.SecondHouse;
    /**
     * applyLayouts compares a tapped tab against this id to ignore a tap on the tab already shown;
     * the default matches the default contractType.
     */
    private int selectedTabId = R.id.tv_secondhand;

    //    查看地图类型
    public static final String SHOW_TYPE_TAG = "TAG_SHOW_TYPE";
    /**
     * Values of the SHOW_TYPE_TAG intent extra; an absent extra reads as 0, the second-hand type.
     */
    public static final int TYPE_RENT = 1;
    public static final int TYPE_SECOND_HAND = 0;
    private final int RENT_TYPE_VALUE = TYPE_RENT;
    private final int SECOND_HAND_TYPE_VALUE = TYPE_SECOND_HAND;

    View listContainer; // 查看列表的容器
    View locationButton;
    MapHouseListFragment listFragment;

    BaseMapDataContract dataContract;

    /**
     * Incoming parameter keys: consumeIntentParams drops LINE_ID and STOP_ID and copies QUERY into
     * the search-tab slot.
     */
    public static final String LINE_ID = "lineId";
    public static final String STOP_ID = "stopId";
    public static final String QUERY = "query";

    /**
     * onSearch treats a search as bound to a zone when either of these holds text, and then
     * animates the map to the entry's latitude and longitude.
     */
    public static final String PLATE_SPELLING = "plateSpelling";
    public static final String DISTRICT_SPELLING = "districtSpelling";

    /**
     * When KM is present, consumeIntentParams strips it together with the four bounds keys, so
     * none of them reaches conditionParams or the requests.
     */
    public static final String KM = "km";
    public static final String MAX_LATITUDE = "maxLatitude";
    public static final String MAX_LONGITUDE = "maxLongitude";
    public static final String MIN_LATITUDE = "minLatitude";
    public static final String MIN_LONGITUDE = "minLongitude";


    public static final String MSG_NO_DATA = "未找到相关房源数据,请稍后再试";
    public static final String MSG_NETWORK_ERROR = "网络连接失败";

    // 是否有条件参数生效
    public boolean hasConditions() {
        // Reads conditionParams, which refreshConditions rebuilds and which the search and intent
        // paths also fill directly.
        return conditionParams.size() > 0;
    }

    /**
     * 更新(可以是清除)条件参数
     */
    private void refreshConditions() {
        // Rebuilt from scratch so keys from a cleared or replaced tab drop out. When two tabs
        // carry the same key, the value that survives depends on HashMap iteration order.
        conditionParams.clear();
        for (Map.Entry<Integer, HashMap<String, Object>> sets : filterParamsByTab.entrySet()) {
            HashMap<String, Object> conditions = sets.getValue();
            if (conditions != null) {
                for (Map.Entry<String, Object> cells : conditions.entrySet()) {
                    String cellKey = cells.getKey();
                    Object cellVal = cells.getValue();
                    conditionParams.put(cellKey, cellVal);
                }
            }
        }

        /* 控制取消按钮的显隐 */
        if (conditionParams.size() > 0) {
            findViewById(R.id.btn_cancel_near).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_cancel_near).setVisibility(View.GONE);
        }
    }


    @Override
    protected boolean useBaseLayout() {
        return false;
    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    /**
     * Order matters: filterLayout and filter must exist before initViews looks up views inside
     * filterLayout and bindListeners uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_map);
        filterLayout = LayoutInflater.from(this).inflate(R.layout.layout_new_map, null);
        filter = new MapFilter(this, filterLayout);
        initLocation();
        initViews();

    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * Starts a location request through MapUtil; all three callbacks are empty, so this activity
     * reacts to no location result itself.
     */
    private void initLocation() {
        MapUtil.requestLocation(new MapUtil.OnLocationCallBack() {
            @Override
            public void onLocating() {

            }

            @Override
            public void onLocationSuccess(BDLocation bDLocation) {

            }

            @Override
            public void onLocationFailed(String errCode) {
            }
        }, false, 2000);
    }

    /**
     * The list fragment, overlays and data contract are created before bindListeners, which
     * attaches listeners to listFragment and mapFragment. The map fragment is attached last, so
     * its callbacks, including onMapReady, find every listener and view already in place.
     */
    private void initViews() {
        // 查找列表容器和定位按钮
        listContainer = filterLayout.findViewById(R.id.fl_list_container);
        locationButton = filterLayout.findViewById(R.id.btn_location);
        // 初始化地图房源列表碎片, 实际上就是一个fragment
        initListFragment();
        inflateOverlays();
        dataContract = createDataContract();
        // 创建地图Fragment
        mapFragment = new MapFragment();

        bindListeners();

        attachMapFragment();
    }

    /**
     * 是否在首页
     */
    private boolean isFirstPage() {
        // Position 0 of the filter view counts as the first page; onSearch uses it to choose
        // between re-centring the map and reloading the current viewport.
        return filter.getFilterView().getCurrentPosition() == 0;
    }

    /**
     * Replaces tab 0's conditions with map, then either moves the map and defers the request, or
     * reloads in place. On the first page with a zone, the map must hold latitude and longitude as
     * Double values, and the request waits in pendingRequest until onMapOperated fills in the new
     * viewport bounds. A plate name searches villages at zoomRange[2] + 0.8, while a district
     * alone searches plates at zoomRange[1] + 0.8; with ranges {11, 13, 15} a district search
     * lands at 13.8.
     */
    @Override
    public void onSearch(HashMap<String, Object> map, String text, boolean needRefresh) {
        hideInfoPanel();
        filterParamsByTab.put(0, map);
        refreshConditions();

        float[] zoomRange = getMapController().getConfig().getLevelRanges(CitySwitchTool.getCityCode());
        float villageMaxLevel = zoomRange[1];

        BaseMapRequest request;
        request = createRequest();

        Object plate = map.get(PLATE_SPELLING);
        Object district = map.get(DISTRICT_SPELLING);

        boolean hasZone = false;

        // Both entries are cast to String; an absent entry casts as null, which TextUtils.isEmpty
        // treats as empty.
        if (TextUtils.isEmpty((String) plate) && TextUtils.isEmpty((String) district)) {
            hasZone = false;
        } else {
            hasZone = true;
        }

        if (isFirstPage()) {
//            清除地图上瓦片数据
            mapFragment.clearMarkerCache();
//            调整地图视图
            if (hasZone) {
                Object name = map.get(PLATE_SPELLING);
                double latitude = (double) map.get("latitude");
                double longitude = (double) map.get("longitude");

                float zoom;
                if (name != null && !TextUtils.isEmpty(name.toString())) {
                    request.setType("village");
                    zoom = zoomRange[2] + 0.8F;
                } else {
                    request.setType("plate");
                    zoom = villageMaxLevel + 0.8F;
                }

                // needTileOnLoad is consumed together with this deferred request in onMapOperated,
                // which also resets it.
                pendingRequest = request;
                hasPendingRequest = true;
                mapFragment.setFollowLocation(false);
                mapFragment.setSearchMode(true);
                needTileOnLoad = true;
                mapFragment.animateTo(new LatLng(latitude, longitude), zoom);
            } else {
                // Without a zone the search returns to the city overview: a district request is
                // deferred and the map goes back to the city centre at the base zoom.
                mapFragment.setSearchMode(true);
                hasPendingRequest = true;
                pendingRequest = createRequest();
                pendingRequest.setType("district");

                double[] cityCenter = getMapController().getConfig().getCityCenter(CitySwitchTool.getCityCode());
                float zoom = getMapController().getConfig().getBaseZoom(CitySwitchTool.getCityCode());
                mapFragment.setFollowLocation(false);
                // When the map already sits at the base zoom, 0.1 is added so the target status
                // differs from the current one; the deferred request only runs from onMapOperated.
                if (zoom == MapUtil.getZoomLevel()) {
                    mapFragment.animateTo(new LatLng(cityCenter[0], cityCenter[1]), zoom + 0.1F);
                } else {
                    mapFragment.animateTo(new LatLng(cityCenter[0], cityCenter[1]), zoom);
                }
            }
        } else {
            // Off the first page the map stays where it is: markers are cleared and the current
            // viewport is queried with the type MapFragment reports, consuming needTileOnLoad at
            // once.
            mapFragment.clearMap(); // 清除地图上所有标记
            String type = getCurrentType();
            request.setType(type);

            request.setMaxLatitude(MapUtil.getTopLatitude());
            request.setMaxLongitude(MapUtil.getRightLongitude());
            request.setMinLatitude(MapUtil.getBottomLatitude());
            request.setMinLongitude(MapUtil.getLeftLongitude());

            loadMarkers(MapUtil.getCenterLatLng(), request, needTileOnLoad, true);
            needTileOnLoad = false;
        }
    }

    /**
     * 初始化列表Fragment
     */
    private void initListFragment() {
        // Uses commit, while the map fragment uses commitAllowingStateLoss; both transactions are
        // issued from onCreate.
        listFragment = new MapHouseListFragment();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_list_container, listFragment);
        ft.commit();
    }

    /**
     * 实例化标注牌View
     */
    private void inflateOverlays() {
        // The three views are inflated once and reused for every marker. Each call to
        // getDefaultMarkerView or getSelectedMarkerView rewrites their texts, so a view must be
        // turned into a bitmap before the next marker is built.
        LayoutInflater inflater = LayoutInflater.from(this);
        districtOverlay = inflater.inflate(R.layout.overitem_2, null); // 区域标注
        villageOverlay = inflater.inflate(R.layout.overitem_1, null); // 小区标注
        selectedOverlay = inflater.inflate(R.layout.overitem_1_pressed, null); // 选中的小区标注
    }

    /**
     * 按合同类型创建地图数据契约
     */
    private BaseMapDataContract createDataContract() {
        // Returns null for a contract type outside the two cases. The result reaches MapFragment
        // through setDataContract, directly in reloadForType and from onMapReady for the first
        // contract.
        BaseMapDataContract result = null;
        switch (contractType) {
            case RentHouse:
                result = new RentMapHouseDataContract();
                break;
            case SecondHouse:
                result = new SecondHandMapDataContract();
                break;
        }
        return result;
    }

    /**
     * 创建基础请求
     */
    private BaseMapRequest createRequest() {
        // Every request starts from the current conditionParams and the city code, so filters and
        // keyword reach each marker load; callers then set the type and, for viewport loads, the
        // four bounds.
        BaseMapRequest result = null;
        switch (contractType) {
            case RentHouse:
                result = new RentMapHouseRequest();
                break;
            case SecondHouse:
                result = new SecondHandRequest();
                break;

        }

        if (conditionParams.size() > 0) {
            for (Map.Entry<String, Object> entry : conditionParams.entrySet()) {
                result.setKeyVal(entry.getKey().toString(), entry.getValue());
            }
        }

        result.setCityCode(CitySwitchTool.getCityCode());
        return result;
    }

    /**
     * 二手房、租房切换按钮的样式与合同类型切换
     */
    private void applyLayouts(View target) {
        // Only the two type tabs are handled. A tap on the tab already selected returns before any
        // change, but the click listener still calls reloadForType afterwards, so the current type
        // is reloaded from its first page.
        switch (target.getId()) {
            case R.id.tv_rent:
                if (selectedTabId == R.id.tv_rent) return;
                selectedTabId = R.id.tv_rent;
                findViewById(R.id.tv_rent).setBackgroundResource(R.drawable.shape_background_right_fill);
                ((TextView) findViewById(R.id.tv_rent)).setTextColor(Color.WHITE);
                findViewById(R.id.tv_secondhand).setBackgroundColor(Color.TRANSPARENT);
                ((TextView) findViewById(R.id.tv_secondhand)).setTextColor(getResources().getColor(R.color.black_333333));
                contractType = MapConfig.ContractType.RentHouse;
                break;
            case R.id.tv_secondhand:
                if (selectedTabId == R.id.tv_secondhand) return;
                selectedTabId = R.id.tv_secondhand;
                findViewById(R.id.tv_secondhand).setBackgroundResource(R.drawable.shape_background_left_fill);
                ((TextView) findViewById(R.id.tv_secondhand)).setTextColor(Color.WHITE);
                findViewById(R.id.tv_rent).setBackgroundColor(Color.TRANSPARENT);
                ((TextView) findViewById(R.id.tv_rent)).setTextColor(getResources().getColor(R.color.black_333333));
                contractType = MapConfig.ContractType.SecondHouse;
                break;
        }
    }

    /**
     * 重建数据契约，并延时发送重新加载的消息
     *
     * @param what 发送给messageHandler的消息
     */
    private void reloadForType(int what) {
        // The old contract is asked to cancel its requests before the new one is handed to the
        // fragment. The post is debounced: the earlier runnable is removed first, so of several
        // switches within 100 ms only the last what is sent, read from pendingWhat when the
        // runnable runs.
        pendingWhat = what;

        if (dataContract != null) {
            dataContract.cancelRequests();
        }

        dataContract = createDataContract();

        setDataContract(dataContract);

        messageHandler.removeCallbacks(reloadRunnable);
        messageHandler.postDelayed(reloadRunnable, 100);
    }

    /**
     * Shared between reloadForType and reloadRunnable; 0 resets to the first page, 1 applies
     * pendingParams.
     */
    private int pendingWhat = 0;
    Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            messageHandler.sendEmptyMessage(pendingWhat);
        }
    };

    /**
     * Switches the filter set to the current contractType before either reload, so reset and
     * applyFilters act on the new type's filters. Case 1 needs pendingParams to be non-null, since
     * putAll of null throws, and clears it afterwards so the parameters apply once. Any other what
     * only switches filters.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            filter.switchFilters(contractType); // 设置对应合同类型的过滤器实现
            switch (msg.what) {
                case 0: // 重新加载首页
                    resetToDefault();
                    break;
                case 1: // 按传入的条件进行地图视图的调整

                    filter.applyFilters(pendingParams); // 更新过滤器过滤项
                    conditionParams.putAll(pendingParams); // 更新地图条件参数

                    onSearch(pendingParams, "", false);

                    pendingParams = null;
                    break;
            }
        }
    };

    /**
     * 按启动类型加载地图
     *
     * @param showType 查看地图类型
     */
    private void applyStartType(int showType) {
        // For second-hand the parameters apply at once, because the default contract already
        // matches. For rent the tab and contract switch first, and message 1 applies pendingParams
        // about 100 ms later, leaving pendingParams set until then. Any other showType does
        // nothing.
        if (showType == SECOND_HAND_TYPE_VALUE) {
            filter.applyFilters(pendingParams); // 更新过滤器过滤项
            conditionParams.putAll(pendingParams); // 更新地图条件参数

            onSearch(pendingParams, "", false);
            pendingParams = null;
        } else if (showType == RENT_TYPE_VALUE) {
            applyLayouts(findViewById(R.id.tv_rent));
            reloadForType(1);
        }
    }

    /**
     * A marker whose dataId matches the selected one is drawn highlighted, and selectedMarker is
     * swapped for the fresh data, so the highlight survives a reload and a later restore uses the
     * newest counts.
     */
    private View getMarkerView(MarkerData data) {
        View result;
        if (selectedMarker != null && selectedMarker.dataId.equals(data.dataId)) {
            selectedMarker = data;
            result = getSelectedMarkerView(data);
        } else {
            result = getDefaultMarkerView(data);
        }
        return result;
    }

    /**
     * 获得一般状态下的标注牌View，随类型不同而变化
     */
    private View getDefaultMarkerView(MarkerData data) {
        // District and plate share one overlay and show the plain count; village shows it in
        // brackets, so a saleTotal of 12 reads "12" or "(12)". Any other type returns null.
        View result = null;

        String type = data.currentType;
        if ("district".equals(type) || "plate".equals(type)) {
            result = districtOverlay;
            ((TextView) result.findViewById(R.id.name)).setText(data.showName);
            ((TextView) result.findViewById(R.id.num)).setText("" + data.saleTotal);
        } else if ("village".equals(type)) {
            result = villageOverlay;
            ((TextView) result.findViewById(R.id.name)).setText(data.showName);
            ((TextView) result.findViewById(R.id.num)).setText("(" + data.saleTotal + ")");
        }
        return result;
    }

    /**
     * 获得选中的Marker覆盖物视图
     */
    private View getSelectedMarkerView(MarkerData data) {
        // Always uses the single pressed overlay with the bracketed count, whatever the marker
        // type.
        View result = selectedOverlay;
        ((TextView) result.findViewById(R.id.name)).setText(data.showName);
        ((TextView) result.findViewById(R.id.num)).setText("(" + data.saleTotal + ")");
        return result;
    }

    /**
     * 将地图加入到容器中
     */
    private void attachMapFragment() {
        // Called after bindListeners, so the fragment's listeners are set before it is attached.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_map_container, mapFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 重置首页
     */
    private void resetToDefault() {
        // Wipes every filter, keyword and marker, then loads districts around the city centre with
        // tiles and error toasts. Offline it only animates to the city centre at the base zoom and
        // shows the network message.
        findViewById(R.id.btn_cancel_near).setVisibility(View.GONE);
        hideInfoPanel();

        clearAll();

        BaseMapRequest request = createRequest();
        request.setType("district");

        mapFragment.setFollowLocation(false);

        double[] cityCenter = getMapController().getConfig().getCityCenter(CitySwitchTool.getCityCode());
        if (Utils.isNetworkConnected()) {
            loadMarkers(new LatLng(cityCenter[0], cityCenter[1]), request, true, true);
        } else {
            float zoom = getMapController().getConfig().getBaseZoom(CitySwitchTool.getCityCode());
            mapFragment.animateTo(new LatLng(cityCenter[0], cityCenter[1]), zoom);
            showErrorToast();
        }
    }

    /**
     * 清除顶部搜索重设地图
     */
    private void clearAll() {
        // Leaves no tab condition, keyword, merged condition or marker behind; it starts no load,
        // so every caller issues its own request afterwards.
        mapFragment.clearMarkerCache();

        filterParamsByTab.clear();
        filter.reset();
        ((ImageView) findViewById(R.id.iv_search)).setImageResource(R.drawable.icon_map_search);
        conditionParams.clear();

        mapFragment.clearMap();
    }

    /**
     * The draw filter lets MapFragment drop any marker whose type differs from the level it
     * currently shows, so a response that arrives after the zoom moved to another level is not
     * drawn.
     */
    private void bindListeners() {
        /* 地图事件绑定 */
        mapFragment.setMapStatusListener(mapStatusEvent);
        mapFragment.setMarkerClickListener(markerClickEvent);
        mapFragment.setMarkerDrawListener(new MapFragment.OnMarkerDrawEvent() {
            @Override
            public boolean shouldDrawMarker(MarkerData data) {
                String type = getCurrentType();
                return type.equals(data.currentType);
            }
        });

        /* 二手房、租房切换的点击事件 */
        View.OnClickListener lsn_change_type = new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                applyLayouts(v);
                /* 切换后重新加载首页 */
                reloadForType(0);
            }
        };
        // Both tabs share one listener; applyLayouts tells them apart by view id.
        findViewById(R.id.tv_secondhand).setOnClickListener(lsn_change_type);
        findViewById(R.id.tv_rent).setOnClickListener(lsn_change_type);

        /* 取消按钮的点击事件 */
        findViewById(R.id.btn_cancel_near).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                resetToDefault();
            }
        });

        /* 返回按钮的点击事件 */
        findViewById(R.id.tv_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        /* 搜索按钮的点击事件 */
        findViewById(R.id.iv_search).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openSearch();
            }
        });

        /* 显示自己的位置 */
        locationButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mapFragment != null)
                    mapFragment.startLocation();
            }
        });

        // 消除底部点击事件穿透的问题
        listContainer.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch on the list container, so taps and drags over
            // the panel never reach the map below.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // A tap on the map background closes the panel and restores the highlighted marker through
        // hideInfoPanel.
        mapFragment.setMapClickListener(new MapFragment.OnMapClickEvent() {
            @Override
            public void onMapClicked(LatLng latLng) {
                hideInfoPanel();
            }
        });

        listFragment.setOnCancelListener(new MapHouseListFragment.OnCancelEvent() {
            @Override
            public void onCancel() {
                hideInfoPanel();
            }
        });
    }

    /**
     * The search screen receives the contract type and the current keyword from the KEY_QUERY_TAB
     * slot, empty when there is none; request code 31 is the one onActivityResult matches.
     */
    private void openSearch() {
        // 隐藏过滤器
        filter.getFilterView().hideContent();

        hideInfoPanel();

        // 跳转搜索界面
        Intent intent = new Intent(UIUtils.getContext(), SearchActivity.class);
        intent.putExtra("search_source", "map");
        if (contractType == MapConfig.ContractType.RentHouse) {
            intent.putExtra("search", "zufang");
        } else if (contractType == MapConfig.ContractType.SecondHouse) {
            intent.putExtra("search", "ershoufang");
        }
        intent.putExtra("query_key_word", filterParamsByTab != null && filterParamsByTab.get(KEY_QUERY_TAB) != null ? (String) filterParamsByTab.get(KEY_QUERY_TAB).get("query") : "");
        startActivityForResult(intent, 31);
    }

    /**
     * Requests of the active contract are cancelled once the activity is finishing, including when
     * the back button calls finish.
     */
    @Override
    public void finish() {
        super.finish();
        if (dataContract != null) {
            dataContract.cancelRequests();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all handler callbacks and messages stops a pending type reload from running
        // after destroy; filter is set to null afterwards, so nothing may use it past this point.
        super.onDestroy();
        messageHandler.removeCallbacksAndMessages(null);
        MapUtil.release();
        filter.destroy();
        filter = null;
    }

    /**
     * Every result is forwarded to the list fragment first. For code 31, a non-empty keyword
     * clears all other filters and reloads districts around the current centre with that keyword
     * as the only condition. An empty keyword or missing data leaves conditions untouched and only
     * sets the search icon to match the previous keyword.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /* 搜索页返回后按关键字重新加载标注 */
        listFragment.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 31) {
            String prevQueryKeyword = "";
            if (filterParamsByTab != null && filterParamsByTab.get(KEY_QUERY_TAB) != null) {
                prevQueryKeyword = (String) filterParamsByTab.get(KEY_QUERY_TAB).get("query");
            }
            if (data != null) {
                String queryKeyword = data.getStringExtra("query_key_word");
                if (!TextUtils.isEmpty(queryKeyword)) { // 关键字
                    // clearAll empties filterParamsByTab, so the keyword is stored again below as
                    // the only tab entry.
                    clearAll();
                    hideInfoPanel();

                    findViewById(R.id.btn_cancel_near).setVisibility(View.VISIBLE);
                    conditionParams.clear();

                    HashMap<String, Object> queryMap = new HashMap<String, Object>();
                    queryMap.put(QUERY, queryKeyword);
                    filterParamsByTab.put(KEY_QUERY_TAB, queryMap);
                    conditionParams.put(QUERY, queryKeyword);

                    mapFragment.clearMap();
                    BaseMapRequest request = createRequest();
                    request.setType("district");
                    mapFragment.setFollowLocation(false);
                    loadMarkers(MapUtil.getCenterLatLng(), request, true, true);

                    ((ImageView) findViewById(R.id.iv_search))
                            .setImageResource(R.drawable.icon_map_search_query);
                } else if (TextUtils.isEmpty(prevQueryKeyword)){ // 清除关键字
                    ((ImageView) findViewById(R.id.iv_search))
                            .setImageResource(R.drawable.icon_map_search);
                }else {
                    ((ImageView) findViewById(R.id.iv_search))
                            .setImageResource(R.drawable.icon_map_search_query);
                }
            } else if (TextUtils.isEmpty(prevQueryKeyword)){ // 清除关键字
                ((ImageView) findViewById(R.id.iv_search))
                        .setImageResource(R.drawable.icon_map_search);
            }else {
                ((ImageView) findViewById(R.id.iv_search))
                        .setImageResource(R.drawable.icon_map_search_query);
            }

        }
    }

    /**
     * 加载标注点
     *
     * @param center  地图中心点
     * @param request 标注请求
     */
    private void loadMarkers(final LatLng center, final BaseMapRequest request, final boolean needTile, final boolean showErrorOnEmpty) {
        // Sends one load through the MapController; the result reaches addMarkersAroundCenter with
        // the zoom from getZoomForType. showErrorOnEmpty decides whether an empty result or a
        // failure shows a toast, and needTile is passed to the fragment unchanged.
        getMapController().loadData(request, new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                onMarkersLoaded((List<MarkerData>) result);
            }

            public void onMarkersLoaded(List<MarkerData> markers) {
                // A GPS request draws the whole list when at least one marker lies inside the map
                // bounds, so a list entirely off-screen counts as no result. Other requests draw
                // any non-empty list.
                if (request.isGpsRequest) {
                    boolean validMarker = false;
                    for (MarkerData markerData : markers) {
                        validMarker = mapFragment.isMarkerInBounds(markerData);
                        if (validMarker)
                            break;
                    }

                    if (validMarker) {
                        mapFragment.addMarkersAroundCenter(center, getZoomForType(request.getType()), markers, needTile);
                    } else {
                        if (showErrorOnEmpty) {
                            showErrorToast();
                        }
                    }
                } else {
                    if (markers != null && markers.size() > 0) {
                        mapFragment.addMarkersAroundCenter(center, getZoomForType(request.getType()), markers, needTile);
                    } else {
                        if (showErrorOnEmpty) {
                            showErrorToast();
                        }
                    }
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                if (showErrorOnEmpty) {
                    showErrorToast();
                }
            }
        });
    }

    /**
     * 根据类型获取相应缩放级别
     *
     * @param type district,plate,village
     * @return 缩放级别
     */
    private float getZoomForType(String type) {
        // 按城市获取默认缩放级别
        float zoom = getMapController().getConfig().getBaseZoom(CitySwitchTool.getCityCode());

        // Districts and unknown types keep the city's base zoom; plates use zoomRange[1] + 0.8 and
        // villages zoomRange[2] + 0.8, so with ranges {11, 13, 15} they target 13.8 and 15.8.
        // These match the offsets in onSearch and onMarkerClicked.
        float[] zoomRange = getMapController().getConfig().getLevelRanges(CitySwitchTool.getCityCode());
        if ("district".equals(type)) {
            // DO NOTHING
        } else if ("plate".equals(type)) {
            zoom = zoomRange[1] + 0.8F;
        } else if ("village".equals(type)) {
            zoom = zoomRange[2] + 0.8F;
        }

        return zoom;
    }

    /**
     * The message is chosen by connectivity at the moment of the toast: no data when online,
     * network failure when offline.
     */
    private void showErrorToast() {
        if (Utils.isNetworkConnected()) {
            ToastUtils.showToast(MSG_NO_DATA);
        } else {
            ToastUtils.showToast(MSG_NETWORK_ERROR);
        }
    }

    /**
     * Marker点击事件的回调
     */
    private void onMarkerClicked(Marker marker) {
        // Resolves the tapped marker to its MarkerData through its title; a null marker or unknown
        // title does nothing. A district tap drills to plates with the district's dataId as its
        // spelling. A plate tap drills to villages using lastDistrictSpelling and the plate's
        // dataId. A village tap only changes the selection.
        if (marker != null) {
            MarkerData clickedMarker = getMapController().getDataContract().getMarker(marker.getTitle());

            if (clickedMarker != null) {
                String dataId = clickedMarker.dataId;
                String markerType = clickedMarker.currentType;

                float[] zoomRange = getMapController().getConfig().getLevelRanges(CitySwitchTool.getCityCode());

                if ("district".equals(markerType)) {
                    drillDown(dataId, "", clickedMarker, zoomRange[1] + 0.8F, "plate");
                } else if ("plate".equals(markerType)) {
                    drillDown(lastDistrictSpelling, dataId, clickedMarker, zoomRange[2] + 0.8F, "village");
                } else if ("village".equals(markerType)) {
                    // The previous selection gets its default icon back before the new one is
                    // highlighted, so at most one marker shows the pressed overlay.
                    restoreSelectedMarker();

                    Marker selectedMarker = mapFragment.getMarker(dataId);
                    if (selectedMarker != null) {
                        this.selectedMarker = clickedMarker;
                        // 得到选中的标注点View
                        View view = getSelectedMarkerView(clickedMarker);
                        // 转为标注图标
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                        if (bitmapDescriptor != null) {
                            // 换图标
                            selectedMarker.setIcon(bitmapDescriptor);
                            // 放到最上层
                            selectedMarker.setToTop();
                            // 释放图标
                            bitmapDescriptor.recycle();
                        }
                        // The panel opens through moveMarkerIntoView, which may pan first and
                        // defer the panel until the pan ends.
                        moveMarkerIntoView(clickedMarker);
                    }
                }
            }
        }
    }

    /**
     * 向下钻,这里其实就是发请求，然后加载
     */
    private void drillDown(String districtSpelling, String plateSpelling, MarkerData clickedMarker, float newLevel, String newType) {
        // The network check comes first, so an offline tap leaves the map, the skip flag and
        // lastDistrictSpelling unchanged.
        if (!Utils.isNetworkConnected()) {
            showErrorToast();
            return;
        }

        BaseMapRequest request = createRequest();

        // The drill's own map change must not trigger the reload in onZoomChanged; onMapOperated
        // clears this flag when the change ends.
        skipNextStatusEvent = true; // 跳过下次地图变化事件

        mapFragment.clearSearchState();
        mapFragment.clearMap(); // the tiles loaded for the old level hold none of the new level's markers

        // Spellings already set from filter conditions take precedence; the tapped marker's values
        // fill only empty ones.
        if ("".equals(request.getDistrictSpelling())) {
            request.setDistrictSpelling(districtSpelling);
        }

        if ("".equals(request.getPlateSpelling())) {
            request.setPlateSpelling(plateSpelling);
        }

        // Kept for the next plate tap; a plate drill passes the same value back, so it stays the
        // district last drilled into.
        lastDistrictSpelling = districtSpelling;

        request.isNeedTile = true; // 需要地图上的瓦片列表

        request.setType(newType);

        mapFragment.setFollowLocation(false);
        loadMarkers(new LatLng(clickedMarker.latitude, clickedMarker.longitude), request, true, true);
    }

    /**
     * 将选中的小区Marker点移到合适的视图范围内
     */
    private void moveMarkerIntoView(MarkerData markerData) {
        // The usable band runs from the overlay height at the top to the list container's top
        // margin, where the panel begins. A marker outside it is panned to about half that margin:
        // with a margin of 800 and the marker at y 1000, deltaY is 600, and moving the centre
        // south by that span lifts the marker to y 400. pendingMoveToMarker makes onMapOperated
        // open the panel once the 600 ms pan ends.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listContainer.getLayoutParams();
        int maxY = params.topMargin; // 最大Y坐标
        int minY = villageOverlay.getHeight(); // 最小Y坐标

        Point curPoint = MapUtil.toScreenPoint(new LatLng(markerData.latitude, markerData.longitude));

        if (curPoint.y > maxY || curPoint.y < minY) { // 需要预先移动地图后才能漂亮地显示列表信息
            pendingMoveToMarker = true;

            int deltaY = curPoint.y - maxY / 2;
            double deltaLat = MapUtil.getLatitudeSpan(deltaY);
            double[] center = MapUtil.getCenterCoord();
            LatLng newCenter = new LatLng(center[0] - deltaLat, center[1]);

            mapFragment.animateToDuration(newCenter, 600);
        } else {
            if (listContainer.getVisibility() == View.VISIBLE) {
                fillInfoPanel(markerData);
            } else {
                showInfoPanel(markerData, false);
            }
        }
    }

    /**
     * 显示详情页View
     *
     * @param loadTiles 显示详情页View后，是否需要加载地图上的瓦片数据
     */
    private void showInfoPanel(final MarkerData markerData, final boolean loadTiles) {
        // Clears pendingMoveToMarker first, so one pan opens the panel once. A visible panel is
        // only refilled; a hidden one slides in and is filled at animation start. With loadTiles,
        // the viewport is queried with tiles when the animation ends, showing error toasts only if
        // a location check was pending, and that flag is reset.
        pendingMoveToMarker = false;

        if (listContainer.getVisibility() == View.VISIBLE) {
            fillInfoPanel(markerData);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.showbottom_with_fadein);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    fillInfoPanel(markerData);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (loadTiles) { // 加载有楼盘的图标
                        String type = getCurrentType();
                        BaseMapRequest request = createRequest();
                        request.setType(type);

                        request.setMaxLatitude(MapUtil.getTopLatitude());
                        request.setMaxLongitude(MapUtil.getRightLongitude());
                        request.setMinLatitude(MapUtil.getBottomLatitude());
                        request.setMinLongitude(MapUtil.getLeftLongitude());

                        request.isNeedTile = true;

                        boolean needAllDataValid = mapFragment.isLocationCheckNeeded();
                        mapFragment.setLocationCheckNeeded(false); // 重置需要验证返回数据合法的标识
                        loadMarkers(MapUtil.getCenterLatLng(), request, false, needAllDataValid);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            listContainer.setVisibility(View.VISIBLE);
            listContainer.startAnimation(animation);
        }
    }

    /**
     * 隐藏详情页View
     */
    private void hideInfoPanel() {
        // The selected marker is restored even when the panel is already gone. Visibility turns
        // GONE only when the fade ends, so during the fade the panel still counts as visible to
        // showInfoPanel and moveMarkerIntoView.
        restoreSelectedMarker(); // 复原选中的Marker
        if (listContainer.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hidebottom_with_fadeout);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            listContainer.startAnimation(animation);
        }
    }

    /**
     * 填充详情页View信息
     */
    private void fillInfoPanel(MarkerData markerData) {
        // Each call replaces the list fragment's data with the marker, the current merged
        // conditions and the contract type.
        Bundle bundle = new Bundle();
        bundle.putSerializable("community_data", markerData);
        bundle.putSerializable("condition_data", conditionParams);
        bundle.putSerializable("MAP_DATA_TYPE", contractType);

        listFragment.setData(bundle);
    }

    /**
     * 还原之前选中的marker
     */
    private void restoreSelectedMarker() {
        // selectedMarker is cleared even when its marker is no longer on the map, so a later
        // reload draws it in the default style.
        if (selectedMarker != null) {
            Marker curMarker = mapFragment.getMarker(selectedMarker.dataId);
            if (curMarker != null) {
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(getDefaultMarkerView(selectedMarker));
                curMarker.setIcon(bitmapDescriptor);
                bitmapDescriptor.recycle();
            }
            selectedMarker = null;
        }
    }

    // 标注点击事件
    MapFragment.OnMarkerClickEvent markerClickEvent = new MapFragment.OnMarkerClickEvent() {
        // Delegates to the activity method and returns false in every case.
        @Override
        public boolean onMarkerClicked(Marker marker) {
            MapActivity.this.onMarkerClicked(marker);
            return false;
        }
    };

    /**
     * The new type comes from the config's getRegionType for this level and city, and the request
     * covers the current viewport without tiles. The skip flag is left set here, since
     * onMapOperated is where it is cleared.
     */
    private boolean onZoomChanged(float level) {
        // Markers for the old level are removed before the new level's type is requested. Errors
        // stay silent. A drill-down's own change of level is left to the fragment, which draws the
        // drilled-down markers and hands the change on to onMapOperated (false); else true.
        if (skipNextStatusEvent) return false;
        mapFragment.clearMap(); // 先清除地图上所有的标注

        String type = getMapController().getConfig().getRegionType(level, CitySwitchTool.getCityCode());

        BaseMapRequest request = createRequest();
        request.setType(type);
        request.setMaxLatitude(MapUtil.getTopLatitude());
        request.setMaxLongitude(MapUtil.getRightLongitude());
        request.setMinLatitude(MapUtil.getBottomLatitude());
        request.setMinLongitude(MapUtil.getLeftLongitude());

        loadMarkers(MapUtil.getCenterLatLng(), request, false, false);

        return true;
    }

    /**
     * 消化来自外部的传参
     */
    private void consumeIntentParams(Map<String, Object> propertys) {
        // Edits the intent map in place before it is applied. QUERY is copied into the search tab
        // but also stays in the map, so it reaches conditionParams through putAll as well; a
        // non-empty keyword switches the icon and asks for tiles on the first load.
        if (propertys != null) {
            if (propertys.containsKey(LINE_ID)) {
                propertys.remove(LINE_ID);
            }
            if (propertys.containsKey(STOP_ID)) {
                propertys.remove(STOP_ID);
            }
            if (propertys.containsKey(QUERY)) {
                String queryVal = (String) propertys.get(QUERY);

                HashMap<String, Object> queryMap = new HashMap<>();
                queryMap.put(QUERY, queryVal);

                filterParamsByTab.put(KEY_QUERY_TAB, queryMap);

                if (!TextUtils.isEmpty(queryVal)) {
                    ((ImageView) findViewById(R.id.iv_search)).setImageResource(R.drawable.icon_map_search_query);
                    // 有传入关键字就要加载瓦片数据
                    needTileOnLoad = true;
                }
            }

            if (propertys.containsKey(KM)) {
                // 去除半径及范围参数
                propertys.remove(KM);
                propertys.remove(MAX_LATITUDE);
                propertys.remove(MAX_LONGITUDE);
                propertys.remove(MIN_LATITUDE);
                propertys.remove(MIN_LONGITUDE);
            }
        }
    }

    /**
     * With no fragment the call is skipped; onMapReady hands the current contract over again.
     */
    private void setDataContract(BaseMapDataContract dataContract) {
        if (mapFragment != null) {
            mapFragment.setMapDataContract(dataContract);
        }
    }

    /**
     * Every use dereferences mapFragment, so these calls need initViews to have run.
     */
    private MapController getMapController() {
        return mapFragment.getMapController();
    }

    /**
     * Marker drawing and viewport reloads compare this value with the district, plate and village
     * strings.
     */
    private String getCurrentType() {
        return mapFragment.getCurrentType();
    }

    // 地图状态事件
    MapFragment.OnMapStatusEvent mapStatusEvent = new MapFragment.OnMapStatusEvent() {

        @Override
        public boolean shouldHandleZoom(float level) {
            return onZoomChanged(level);
        }

        // Hands the contract to the fragment before any load. Non-empty intent parameters go
        // through applyStartType; a rent start without parameters switches type and resets through
        // message 0. Otherwise districts around the current centre load with error toasts but no
        // tiles. A failing cast or exception in consumeIntentParams is caught and printed.
        @Override
        public void onMapReady() {
            setDataContract(dataContract);
            /* 先判断传入的条件参数，并调整地图视图 */
            Intent intent = getIntent();
            if (intent != null) {
                int showType = intent.getIntExtra(SHOW_TYPE_TAG, 0);
                try {
                    pendingParams = (HashMap<String, Object>) intent.getSerializableExtra("anti_params");
                    consumeIntentParams(pendingParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (pendingParams != null && pendingParams.size() > 0) {
                    applyStartType(showType);
                    return;
                } else {
                    if (showType == RENT_TYPE_VALUE) {
                        applyLayouts(findViewById(R.id.tv_rent));
                        reloadForType(0);
                        return;
                    }
                }
            }
            /* 封装请求参数 */
            BaseMapRequest paramObject = createRequest();
            paramObject.setType("district");

            /* 加载标记 */
            loadMarkers(MapUtil.getCenterLatLng(), paramObject, false, true);
        }

        @Override
        public void onMapStatusChangeStart2(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChanged(MapStatus mapStatus) {

        }

        // Runs after each finished map change, taking one branch in priority order: a drill's
        // change clears the skip flag and the fragment's marker cache; a pan toward a selected
        // village opens its panel; otherwise a pending location check queries the viewport as a
        // GPS request, or a gesture refresh reloads the viewport. In that last branch a deferred
        // search request then runs with the new bounds.
        @Override
        public void onMapOperated(MapStatus mapStatus, MapFragment.MapOperate mapOperate) {
            if (skipNextStatusEvent) {
                skipNextStatusEvent = false;
                mapFragment.markerCache.clear();
            } else if (pendingMoveToMarker) {
                showInfoPanel(selectedMarker, true);
            } else {
                boolean backToGpsPoint = false;
                if (mapFragment.isLocationCheckNeeded()) { // 检测是否需要验证自己的地理位置
                    backToGpsPoint = true;
                    mapFragment.setLocationCheckNeeded(false); // 重置需要验证返回数据合法的标识
                    findViewById(R.id.btn_cancel_near).setVisibility(View.VISIBLE);
                    String type = getCurrentType();
                    BaseMapRequest request = createRequest();
                    request.setType(type);
                    request.isGpsRequest = true; // 标识是gps请求，需要验证返回数据合法
                    request.isNeedTile = true; // 需要地图上的瓦片数据

                    request.setMaxLatitude(MapUtil.getTopLatitude());
                    request.setMaxLongitude(MapUtil.getRightLongitude());
                    request.setMinLatitude(MapUtil.getBottomLatitude());
                    request.setMinLongitude(MapUtil.getLeftLongitude());

                    loadMarkers(MapUtil.getCenterLatLng(), request, false, backToGpsPoint);
                } else {
                    String type = getCurrentType();
                    // Skipped while a search request is deferred, so the viewport is not loaded
                    // twice. The only other skip is zooming out while the current type is village;
                    // a Move also asks for tiles.
                    if (!hasPendingRequest) {//手势拖动时刷新
                        if (!(mapOperate == MapFragment.MapOperate.ZoomOut) || !type.equals("village")) {
                            BaseMapRequest paramObj = createRequest();
                            paramObj.setType(type);
                            paramObj.setMaxLatitude(MapUtil.getTopLatitude());
                            paramObj.setMaxLongitude(MapUtil.getRightLongitude());
                            paramObj.setMinLatitude(MapUtil.getBottomLatitude());
                            paramObj.setMinLongitude(MapUtil.getLeftLongitude());
                            if (mapOperate == MapFragment.MapOperate.Move) {
                                paramObj.isNeedTile = true;
                            }
                            loadMarkers(MapUtil.getCenterLatLng(), paramObj, false, backToGpsPoint);
                        }
                    }
                    if (!hasPendingRequest && !(mapOperate == MapFragment.MapOperate.ZoomOut) && !type.equals("village")) {

                    }
                }
                // The clone keeps the search's type and conditions while the bounds come from
                // where the animation ended; needTileOnLoad is consumed with it.
                if (hasPendingRequest) {
                    hasPendingRequest = false;
                    BaseMapRequest clonedRequest = pendingRequest.cloneRequest();

                    clonedRequest.setMaxLatitude(MapUtil.getTopLatitude());
                    clonedRequest.setMaxLongitude(MapUtil.getRightLongitude());
                    clonedRequest.setMinLatitude(MapUtil.getBottomLatitude());
                    clonedRequest.setMinLongitude(MapUtil.getLeftLongitude());

                    loadMarkers(MapUtil.getCenterLatLng(), clonedRequest, needTileOnLoad, true);
                    needTileOnLoad = false;
                    pendingRequest = null;
                }
            }
        }

        // Each marker is drawn from the shared overlay views through getMarkerView.
        @Override
        public View createMarkerIcon(MarkerData markerData) {
            return getMarkerView(markerData);
        }

    };

}
