/*
 * Shows a map centred on one subway station, for either second-hand listings (type 0) or rentals
 * (type 200), with a filter drawer, a station label that opens a station picker, and a slide-up
 * listing panel. The static helpers pack a Bundle that initIntentData unpacks. onCreate then
 * builds the views and hands map work to a presenter chosen by type. Map loading, station picks
 * and filter results all end in presenter.showSubway or presenter.search, and map resume, pause
 * and destroy are forwarded to the map view. The shouldRefreshFilter flag is shared by the drawer
 * listener and onFilterFinish, and it decides whether filter edits survive the drawer closing.
 */
package com.torneza.android.map;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.data.initdata.InitDataHelper;
import com.torneza.android.community.utils.AnimateUtil;
import com.torneza.android.map.listener.OnLJMapClickListener;
import com.torneza.android.map.listener.OnLJMapLoadedCallback;
import com.torneza.android.map.listener.OnMapFilterFinishListener;
import com.torneza.android.map.listener.OnTipConditionClicked;
import com.torneza.android.map.model.FilterBean.CheckFiltersEntity.OptionsEntityBase;
import com.torneza.android.map.model.LJMapPoi;
import com.torneza.android.map.model.ShowHouseListFilterEvent;
import com.torneza.android.map.model.ShowMapTitleBarEvent;
import com.torneza.android.map.presenter.BaseMapSubwayShowPresenter;
import com.torneza.android.map.presenter.RentSubwayShowPresenter;
import com.torneza.android.map.presenter.SecdSubwayShowPresenter;
import com.torneza.android.map.view.InterceptLinearlayout;
import com.torneza.android.map.view.LJMapView;
import com.torneza.android.map.view.MapSubwaySelectView;
import com.torneza.android.map.view.MapSubwaySelectView.SelectSubwayOptionListener;
import com.torneza.android.map.view.SlidingFilterView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout.SimplePanelSlideListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapShowBySubwayActivity extends BaseActivity implements OnMapFilterFinishListener, OnTipConditionClicked, SelectSubwayOptionListener {

    /**
     * Bundle keys shared by both launch helpers and initIntentData. If one side is renamed,
     * getString simply returns null for the missing key and nothing fails loudly.
     */
    private static final String subwayLineIdKey = "subway_line_id";
    private static final String baiduSubwayLineIdKey = "baidu_subway_line_id";
    private static final String subwayStationIdKey = "subway_station_id";

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.fl_filter)
    FrameLayout mFlFilter;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.tip_tv)
    TipTextView mTipTv;
    @Bind(R.id.drag_view)
    InterceptLinearlayout mDragView;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;
    @Bind(R.id.rl_panel)
    RelativeLayout mPanelView;
    @Bind(R.id.ll_bottom)
    LinearLayout mBottomContainer;
    @Bind(R.id.panel_title_bar)
    MyTitleBar mPanelTitleBar;
    @Bind(R.id.panel_tv_option)
    HouseListFilterView mPanelTvOption;
    @Bind(R.id.baidu_map_container)
    LinearLayout mBaiduMapContainer;

    private TextView stationLabel;

    private int mapType;
    BaseMapSubwayShowPresenter presenter;
    private LJMapView mapView;

    SlidingFilterView filterView;
    MapSubwaySelectView subwaySelectView;
    private String title;
    private boolean searchIsHistory;
    private boolean searchIsSuggest;

    /**
     * Packs the arguments under the keys that initIntentData reads. type picks the presenter: 0
     * gives SecdSubwayShowPresenter and 200 gives RentSubwayShowPresenter. No title is stored, so
     * reportTitleDig uploads nothing for launches made this way.
     */
    public static void launch(BaseActivity activity, String cityId, @NonNull String placeName, @NonNull String
            subwayInfo, @NonNull String baiduSubwayInfo, double latitude, double longitude, String stationId, @NonNull
                              int type) {
        Bundle b = new Bundle();
        b.putString("cityId", cityId);
        b.putString("name", placeName);
        b.putString(subwayLineIdKey, subwayInfo);
        b.putString(baiduSubwayLineIdKey, baiduSubwayInfo);
        b.putDouble("LATITUDE", latitude);
        b.putDouble("LONGITUDE", longitude);
        b.putString(subwayStationIdKey, stationId);
        b.putInt("type", type);

        activity.goToOthers(MapShowBySubwayActivity.class, b);
    }

    /**
     * 从地图找房的地铁筛选进入: the chosen station of a line of the subway's city
     */
    public static void start(BaseActivity activity, String cityId, String subwayCityId, String lineId, String lineName,
                             double latitude, double longitude, String stationName, int type) {
        // Forwards stationName as the place name shown on the bottom label, lineId and lineName
        // into the two line-id slots, and a null station id.
        launch(activity, cityId, stationName, lineId, lineName, latitude, longitude, null, type);
    }

    // 从搜索框搜索地铁
    public static void launchAndFinish(BaseActivity activity, String cityId, @NonNull String placeName, @NonNull
    String subwayInfo, @NonNull String baiduSubwayInfo, double latitude, double longitude, String stationId, @NonNull
                                               int type, String title, boolean searchIsHistory, boolean searchIsSuggest) {
        // Uses the same keys as launch and adds the search title and the two search-source flags
        // that reportTitleDig reports.
        Bundle b = new Bundle();
        b.putString("cityId", cityId);
        b.putString("name", placeName);
        b.putString(subwayLineIdKey, subwayInfo);
        b.putString(baiduSubwayLineIdKey, baiduSubwayInfo);
        b.putDouble("LATITUDE", latitude);
        b.putDouble("LONGITUDE", longitude);
        b.putString(subwayStationIdKey, stationId);
        b.putInt("type", type);
        b.putString("title", title);
        b.putBoolean("search_is_history", searchIsHistory);
        b.putBoolean("search_is_suggest", searchIsSuggest);

        activity.goToOthers(MapShowBySubwayActivity.class, b);
        // The caller finishes right after starting this screen, so pressing back here skips past
        // it.
        activity.finish();
    }

    String subwayLineId;
    String baiduSubwayLineId;
    String subwayStationId;
    double latitude;
    double longitude;
    private String placeName;


    @Override
    protected void initIntentData(Bundle intent) {
        super.initIntentData(intent);
        subwayLineId = intent.getString(subwayLineIdKey);
        baiduSubwayLineId = intent.getString(baiduSubwayLineIdKey);
        subwayStationId = intent.getString(subwayStationIdKey);
        latitude = intent.getDouble("LATITUDE");
        longitude = intent.getDouble("LONGITUDE");
        mapType = intent.getInt("type");
        placeName = intent.getString("name");
        title = intent.getString("title");
        searchIsHistory = intent.getBoolean("search_is_history");
        searchIsSuggest = intent.getBoolean("search_is_suggest");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_show_by_subway);
        ButterKnife.bind(this);
        initTitleBar();
        // The map view must exist before initPresenter, because the presenter is constructed with
        // it.
        addMapView(mBaiduMapContainer);
        addStationLabel(placeName);
        initPresenter(mapType);
        // initFilterDrawer asks the presenter for its filter view, so it must run after
        // initPresenter.
        initFilterDrawer();
        initSlidingPanel();
        presenter.loadFilter();
        // The map callbacks call into the presenter, so they are registered only once it exists.
        initMapListeners();
        initSubwaySelect();
        reportTitleDig();
    }

    private void reportTitleDig() {
        // Only launchAndFinish stores a title, so this event is sent only for entries that come
        // from search.
        if (!TextUtils.isEmpty(title)) {
            DigUploadHelper.uploadFlaggedEvent(title, null, searchIsSuggest, searchIsHistory);
        }
    }

    private void addMapView(LinearLayout linearLayout) {
        // The map widget is created in code and its inner view is appended to the container. The
        // same mapView is handed to the presenter.
        mapView = new LJMapView(this);
        linearLayout.addView(mapView.getMapView());
    }

    private void initTitleBar() {
        mTitleBar.setRightText(UIUtils.getString(R.string.district_screen));

        mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.icon_screen_on) {

            @Override
            public void performAction(View v) {
                super.performAction(v);
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });
    }

    @Override
    protected String getUICode() {
        // Any type other than 0 or 200 keeps this default, which equals the type-0 code.
        String uiCode = "map/ershou/ditie";
        switch (mapType) {
            case 0:
                uiCode = "map/ershou/ditie";
                break;
            case 200:
                uiCode = "map/zufang/ditie";
                break;
        }
        return uiCode;
    }

    /**
     * The label takes weight 1 and so fills the remaining width of the bottom bar. Its 36 padding
     * is raw pixels, while the icon gap and the bar height are dp values converted to pixels.
     */
    private void addStationLabel(String title) {
        stationLabel = new TextView(this);
        stationLabel.setText(title);
        Drawable drawable = UIUtils.getDrawable(R.drawable.icon_triangle);
        // setCompoundDrawables draws the icon at its current bounds, so the bounds must be set
        // here or the triangle would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        stationLabel.setLayoutParams(linearParams);
        stationLabel.setTextColor(UIUtils.getColor(R.color.text_color_black));
        stationLabel.setPadding(36, 0, 36, 0);
        stationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimensionPixelSize(R.dimen.txt_size_3));
        stationLabel.setCompoundDrawables(drawable, null, null, null);
        stationLabel.setCompoundDrawablePadding(DensityUtil.dpToPx(5));
        stationLabel.setGravity(Gravity.CENTER);
        stationLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initSubwaySelect can leave subwaySelectView null when create returns null; in
                // that case a tap on the label does nothing.
                if (subwaySelectView != null) {
                    subwaySelectView.show();
                }
            }
        });
        mBottomContainer.addView(stationLabel);
        mBottomContainer.getLayoutParams().height = DensityUtil.dpToPx(41);
    }

    /**
     * Only types 0 and 200 assign a presenter. The presenter receives the map, the tip view, the
     * sliding layout and the map container so it can drive them directly.
     */
    private void initPresenter(int type) {
        switch (type) {
            case 0: {
                presenter = new SecdSubwayShowPresenter(this, mapView, mTipTv, mSlidingLayout, mBaiduMapContainer);
                break;
            }
            case 200: {
                presenter = new RentSubwayShowPresenter(this, mapView, mTipTv, mSlidingLayout, mBaiduMapContainer);
                break;
            }
        }
        // Registers this activity for the presenter's tip callbacks.
        presenter.setTipConditionListener(this);
    }

    private void initFilterDrawer() {
        filterView = (SlidingFilterView) presenter.getFilterView();
        // Locked closed, the drawer cannot be opened by swiping. It opens only through openDrawer
        // calls, here from the title-bar action and from openFilterDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mFlFilter.removeAllViews();
        mFlFilter.addView(filterView);
        filterView.setOnFilterFinishListener(this);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer takes a snapshot of the options and arms the flag. If the
                // drawer then closes without onFilterFinish clearing the flag, the snapshot is
                // restored. For example: open, tick an option, press back, and the tick is gone.
                filterView.backupOptions();
                shouldRefreshFilter = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (shouldRefreshFilter) {
                    filterView.restoreOptions();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void initSlidingPanel() {
        // A panel height of 0 with touch disabled keeps the listing panel hidden and undraggable
        // until code changes its state. The panel may grow to 80% of the screen, so a 1920 px
        // screen gives 1536 px.
        mSlidingLayout.setPanelHeight(0);
        mSlidingLayout.setTouchEnabled(false);
        mSlidingLayout.setPanelMaxHeight((int) (DensityUtil.getScreenHeight(this) * 0.8));
        mSlidingLayout.addPanelSlideListener(new SimplePanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                // Only a drag that settles in EXPANDED shows the listing view. It reveals the
                // panel, stops the drag view intercepting touches, locks touch again, posts
                // ShowHouseListFilterEvent, animates in the option and title bars, and re-shows
                // the current filter tip.
                if (previousState == PanelState.DRAGGING && newState == PanelState.EXPANDED) {
                    mPanelView.setVisibility(View.VISIBLE);
                    mDragView.setIntercepting(false);
                    mSlidingLayout.setTouchEnabled(false);
                    EventBus.getDefault().post(new ShowHouseListFilterEvent());
                    AnimateUtil.showPanel(mPanelView, mPanelView.findViewById(R.id.panel_tv_option));
                    AnimateUtil.showFromTop(mPanelView.findViewById(R.id.panel_title_bar));
                    mTipTv.setTipShown(false);
                    if (presenter.getFilterText() != null) {
                        presenter.showTip(presenter.getFilterText());
                    }
                }
            }
        });
    }

    private void initMapListeners() {
        mapView.setMapLoadedCallback(new OnLJMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Once the map is ready, the launch line, station and coordinates are shown. The
                // station name passed is null here, whereas the picker path passes a real name.
                presenter.onTipRetry();
                presenter.showSubway(null, subwayLineId, baiduSubwayLineId, subwayStationId, latitude, longitude);
            }
        });

        mapView.setMapClickListener(new OnLJMapClickListener() {
            @Override
            public void onMapClick(Coordinate coordinate) {
                // A visible drag view means the listing is showing, so a map tap first returns to
                // map mode and restores the filter tip. The tap is then passed on to the
                // presenter.
                if (mDragView.getVisibility() == View.VISIBLE) {
                    //隐藏房源列表
                    mSlidingLayout.setTouchEnabled(false);
                    restoreMapMode();
                    if (presenter.getFilterText() != null) {
                        presenter.showTip(presenter.getFilterText());
                    }
                }
                if (presenter != null) {
                    presenter.onMapClick(coordinate);
                }
            }

            @Override
            public boolean onPoiClick(LJMapPoi poi) {
                return false;
            }
        });
    }

    /**
     * When true, closing the drawer reverts to the snapshot taken on open. onDrawerOpened sets it
     * and onFilterFinish clears it.
     */
    boolean shouldRefreshFilter = true;

    @Override
    public void onFilterFinish(String url, List<OptionsEntityBase> checkFilters) {
        // The flag is cleared before the drawer closes so that onDrawerClosed keeps the options
        // just applied instead of restoring the snapshot.
        shouldRefreshFilter = false;
        mDrawerLayout.closeDrawer(GravityCompat.END);
        presenter.search(url);

        DigUploadHelper.uploadFilterEvent(checkFilters);
    }

    @Override
    public void openFilterDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.END);
    }

    @OnClick(R.id.tv_location)
    void locClicked() {
        presenter.onLocateClick();
    }

    /**
     * Collapses the panel, hides the drag view and brings it to the front of the panel, animates
     * the main title bar back, hides the tip and makes the map container fill its parent again. It
     * is used by back, by map taps and by ShowMapTitleBarEvent.
     */
    final void restoreMapMode() {
        mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        mDragView.setVisibility(View.INVISIBLE);
        mPanelView.bringChildToFront(mDragView);
        AnimateUtil.showFromTop(mTitleBar);
        mTipTv.setTipShown(false);
        resetContainerLayout();
        mTipTv.setTipShown(false);
    }

    private void resetContainerLayout() {
        // Replaces the container's earlier layout params with a fresh full-size pair.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mBaiduMapContainer.setLayoutParams(layoutParams);
    }

    private void initSubwaySelect() {
        // Builds the picker from the cached city subway lines and preselects the line and station
        // the screen was launched with. create may return null, which the label click handler
        // checks for.
        subwaySelectView = MapSubwaySelectView.create(mContext, InitDataHelper.getInstance().getCityAreaInfo()
                .subway_line, this);
        if (subwaySelectView != null) {
            subwaySelectView.selectStation(subwayLineId, subwayStationId);
        }
    }

    @Override
    protected void onResume() {
        // The map is resumed before super.onResume and paused before super.onPause, so it follows
        // the activity's foreground state.
        if (mapView != null) {
            mapView.resumeMap();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.pauseMap();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys the map, then has the presenter cancel its callbacks and reset, all before the
        // activity itself is torn down.
        if (mapView != null) {
            mapView.destroy();
        }
        if (presenter != null) {
            presenter.cancelCallback();
            presenter.onReset();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order. An expanded or anchored listing first hides its title
        // and option bars and the keyboard, then returns to map mode. Otherwise an open filter
        // drawer is closed. Only when neither applies does the activity handle back normally.
        if (mSlidingLayout != null && (mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mSlidingLayout
                .getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {

            mPanelTitleBar.setVisibility(View.INVISIBLE);
            mPanelTvOption.setVisibility(View.INVISIBLE);

            Tools.hideSoftInput((BaseActivity) mContext);
            restoreMapMode();
        } else if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An EventBus ShowMapTitleBarEvent returns the screen to map mode, the same as tapping the
     * map.
     */
    @Subscribe
    public void onEventMainThread(ShowMapTitleBarEvent event) {
        restoreMapMode();
    }

    @Override
    public void onSubwayOptionSelected(String stationName, String subwayLineId, String baiduSubwayLineId, String stationId, String
            subwayStationId,
                                       double latitude, double longitude) {
        DigUploadHelper.uploadSubwaySelectEvent(DigUtils.joinWithUnderscore(stationName, stationId));
        this.stationLabel.setText(stationName);
        presenter.showSubway(stationName, subwayLineId, baiduSubwayLineId, subwayStationId, latitude, longitude);
    }
}
