/*
 * Runs a map-based house search for one of three channel types (0, 1 and 200). Each type has its
 * own presenter, and every presenter draws on the one shared LJMapView. onCreate reads the type
 * from the intent and builds the map, title bar, presenter, drawer and sliding panel. It then
 * loads filters, and the refresh waits until the map reports it has loaded. A tab switch or a
 * search result maps the type to a channel name through channelIndexOf, swaps the presenter,
 * rebuilds the bottom bar and reloads filters. The right-hand drawer holds one of three things:
 * the presenter's sliding filter view, the commute filter view, or, for type 1, a sidebar
 * fragment.
 */
package com.torneza.android.map;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.community.utils.AnimateUtil;
import com.torneza.android.map.listener.OnFindHouseClickListener;
import com.torneza.android.map.listener.OnLJLocationListener;
import com.torneza.android.map.listener.OnLJMapClickListener;
import com.torneza.android.map.listener.OnLJMapLoadedCallback;
import com.torneza.android.map.listener.OnMapFilterFinishListener;
import com.torneza.android.map.listener.OnTipConditionClicked;
import com.torneza.android.map.model.CommuteFilterBean;
import com.torneza.android.map.model.FilterBean;
import com.torneza.android.map.model.LJMapPoi;
import com.torneza.android.map.model.ShowHouseListFilterEvent;
import com.torneza.android.map.model.ShowMapTitleBarEvent;
import com.torneza.android.map.presenter.BaseMapShowPresenter;
import com.torneza.android.map.presenter.NewHouseMapShowPresenter;
import com.torneza.android.map.presenter.RentMapShowPresenter;
import com.torneza.android.map.presenter.SecdMapShowPresenter;
import com.torneza.android.map.util.FilterCacheUtil;
import com.torneza.android.map.util.MapChannelUtil;
import com.torneza.android.map.view.BaseSlidingFilterView;
import com.torneza.android.map.view.CommuteFilterView;
import com.torneza.android.map.view.InterceptLinearlayout;
import com.torneza.android.map.view.LJMapView;
import com.torneza.android.map.view.MapSubwaySelectView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.TitleBarTabView;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.statistics.DigStatistics.DigUploadHelperNewHouse;
import com.torneza.statistics.DigStatistics.HouseDigHelper;
import com.torneza.util.PluginHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;
import com.cydetec.i.Factory;
import com.cydetec.i.eventbus.PluginEventBus;

import java.util.Iterator;
import java.util.List;

import newhouse.event.MapDrawerOpenEventBean;
import newhouse.event.MapFilterFinishEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>地图找房页面，使用{@link #fromType}区分二手房、新房和租房的处理</p>
 */
public class MapShowHouseActivity extends BaseActivity implements OnFindHouseClickListener, OnMapFilterFinishListener,
        OnTipConditionClicked, MapSubwaySelectView.SelectSubwayOptionListener, TitleBarTabView.TabCheckListener {
    /**
     * Request code for the search suggestion screen. SEARCH_RESULT_CODE is handed to that screen
     * under ConstantUtil.cachedText, and onActivityResult acts only when the returned result code
     * equals it.
     */
    private static final int SEARCH_REQUEST_CODE = 20;
    private static final int SEARCH_RESULT_CODE = 30;

    /**
     * Active channel type: 0, 1 or 200. It selects the presenter, the UI code, the bottom-bar city
     * config and which statistics helper is used. switchChannel rewrites it on tab changes.
     */
    int fromType = 0;

    private TitleBarTabView tabView;
    private LJMapView mapView;

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.fl_filter)
    FrameLayout mFlFilter;
    @Bind(R.id.fl_filter_newhouse)
    FrameLayout mFlFilterNewhouse;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.tip_tv)
    TipTextView mTipTv;
    @Bind(R.id.sliding_drag_view)
    InterceptLinearlayout mDragView;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;
    @Bind(R.id.sliding_panel_view)
    RelativeLayout mPanelView;
    @Bind(R.id.layout_bottom)
    LinearLayout mBottomContainer;
    @Bind(R.id.gps_img)
    ImageView mLocBtn;
    @Bind(R.id.panel_title_bar)
    MyTitleBar mPanelTitleBar;
    @Bind(R.id.panel_lv_option)
    HouseListFilterView mPanelTvOption;
    @Bind(R.id.baidumap_container)
    LinearLayout mBaiduContainer;

    /**
     * Points at whichever of the three cached presenters matches fromType. initPresenter reassigns
     * it each time the channel changes.
     */
    BaseMapShowPresenter presenter;

    /**
     * Filter view of the current presenter. The filter action puts it into mFlFilter for every
     * type except 1.
     */
    BaseSlidingFilterView slidingFilterView;

    /**
     * Created lazily, one per type, and kept so that switching back to a channel reuses the same
     * instance. onDestroy releases each one that is non-null.
     */
    private SecdMapShowPresenter secondHandPresenter;
    private NewHouseMapShowPresenter newHousePresenter;
    private RentMapShowPresenter rentPresenter;

    /**
     * Built once in initCommuteFilter and reinserted into the drawer each time the commute bottom
     * button is pressed.
     */
    CommuteFilterView commuteFilterView;

    /**
     * One listener shared by every bottom-bar button. It chooses its action from the integer tag
     * that createBottomButton sets.
     */
    private View.OnClickListener tagClickListener;

    // 新房相关
    private Fragment sidebarFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void initIntentData(Bundle intentBundle) {
        super.initIntentData(intentBundle);
        // Bundle.getInt returns 0 when the key is absent, so an intent without "from_type" opens
        // as type 0. channelNames must be filled here before initTitleBar reads it.
        fromType = intentBundle.getInt("from_type");
        initChannelState(fromType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. mapView must exist before initPresenter hands it to a presenter.
        // tagClickListener must exist before initTitleBar calls updateBottomBar, which attaches it
        // to new buttons. presenter must be set before loadFilter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_show_house_nav_bottom);
        ButterKnife.bind(this);
        initSidebarFragment();
        initTagClickListener();
        initMapView(mBaiduContainer);
        initTitleBar(fromType);
        initPresenter(fromType);
        initCommuteFilter();
        initDrawerLayout();
        initSlidingLayout();

        // Filters load at once, but the first refresh is deferred to the map-loaded callback
        // below.
        presenter.loadFilter();
        initMapCenter();
        mapView.setMapLoadedCallback(new OnLJMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                presenter.refresh();
            }
        });

        mapView.setMapClickListener(new OnLJMapClickListener() {
            @Override
            public void onMapClick(Coordinate point) {
                // While the result panel is showing, a tap on the map collapses it, disables panel
                // dragging and resets the highlighted overlay before the tap reaches the
                // presenter.
                if (mDragView.getVisibility() == View.VISIBLE) {
                    mSlidingLayout.setTouchEnabled(false);
                    collapsePanel();
                    if (presenter.getSelectedOverlay() != null) {
                        presenter.resetOverlay(presenter.getSelectedOverlay());
                    }
                }
                if (presenter != null) {
                    presenter.onMapClick(point);
                }
            }

            @Override
            public boolean onPoiClick(LJMapPoi poi) {
                if (presenter != null) {
                    // Returns the presenter's answer on whether it consumed the POI tap. Without a
                    // presenter the tap is reported as not handled.
                    return presenter.onPoiClick(poi);
                }
                return false;
            }
        });
    }

    @Override
    protected boolean hasPluginFragment() {
        return true;
    }

    @Override
    protected void registerEventBus() {
        // Registration goes to PluginEventBus, while the sliding panel posts
        // ShowHouseListFilterEvent on the default greenrobot EventBus.
        PluginEventBus.register(this);
    }

    @Override
    protected void unregisterEventBus() {
        PluginEventBus.unregister(this);
    }

    private void initSidebarFragment() {
        // Looks the fragment up by module and class name through Factory. When nothing comes back,
        // fl_filter_newhouse stays empty. commitAllowingStateLoss lets the replace proceed even
        // after the activity state has been saved.
        sidebarFragment = (Fragment) Factory.queryObject("newhouse", "com.torneza.android.map.NewhouseSidebarLayoutFragment");
        fragmentManager = getSupportFragmentManager();
        if (sidebarFragment != null) fragmentManager.beginTransaction().replace(R.id.fl_filter_newhouse, sidebarFragment).commitAllowingStateLoss();
    }

    final void showNewhouseFilter() {
        // Keeps exactly one of the two drawer containers visible. showStandardFilter does the
        // reverse.
        mFlFilter.setVisibility(View.GONE);
        mFlFilterNewhouse.setVisibility(View.VISIBLE);
    }

    final void showStandardFilter() {
        mFlFilter.setVisibility(View.VISIBLE);
        mFlFilterNewhouse.setVisibility(View.GONE);
    }

    private void initTagClickListener() {
        tagClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the Integer that createBottomButton stored, unboxed by the cast.
                // THIRD_OPTION_TAG reaches the default branch and does nothing.
                switch ((int) v.getTag()) {
                    case COMMUTE_TAG:
                        // Replaces the drawer content with the commute view, which is pre-filled
                        // from the cached commute filter that onFindHouseClick saves. The view
                        // also becomes the drawer listener, so it receives the open and close
                        // events.
                        mFlFilter.removeAllViews();
                        mDrawerLayout.setDrawerListener(commuteFilterView);
                        CommuteFilterBean filterBean = FilterCacheUtil.getCommuteFilter();
                        commuteFilterView.bindData(filterBean);
                        mFlFilter.addView(commuteFilterView);
                        mDrawerLayout.openDrawer(Gravity.END);
                        break;
                    case SUBWAY_TAG:
                        // The activity is passed as the second argument; it implements
                        // SelectSubwayOptionListener, and its onSubwayOptionSelected receives the
                        // chosen station.
                        presenter.showSubwayOptions(mContext, MapShowHouseActivity.this, null, null);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void initSlidingLayout() {
        // The panel starts with zero height and touch disabled, so it stays hidden until a
        // presenter opens it. The anchor sits at 80% of screen height; for example, a 1920 px
        // screen gives int(1536.0) = 1536 px.
        mSlidingLayout.setPanelHeight(0);
        mSlidingLayout.setTouchEnabled(false);
        mSlidingLayout.setAnchorHeight((int) (DensityUtil.getScreenHeight(this) * 0.8));
        mSlidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only a drag that ends fully expanded switches to list mode. It shows the panel
                // view, stops drag interception, disables touch again and posts the list filter
                // event. It then animates the option bar and title in, hides the tip and resets
                // the selected overlay.
                if (previousState == SlidingUpPanelLayout.PanelState.DRAGGING && newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mPanelView.setVisibility(View.VISIBLE);
                    mDragView.setIntercepting(false);
                    mSlidingLayout.setTouchEnabled(false);
                    EventBus.getDefault().post(new ShowHouseListFilterEvent());
                    AnimateUtil.showPanel(mPanelView, mPanelTvOption);
                    AnimateUtil.showFromTop(mPanelTitleBar);
                    mTipTv.setTipShown(false);
                    if (presenter.getSelectedOverlay() != null) {
                        presenter.resetOverlay(presenter.getSelectedOverlay());
                    }
                }
            }
        });

    }

    /**
     * 重设地图的长宽高
     */
    private void resetMapLayoutParams() {
        // Gives the map container full width and height again. collapsePanel calls this after the
        // panel closes.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mBaiduContainer.setLayoutParams(lp);
    }

    /**
     * 通勤筛选
     */
    private void initCommuteFilter() {
        commuteFilterView = new CommuteFilterView(this);
        // The activity handles the view's find-house button in onFindHouseClick.
        commuteFilterView.setOnFindHouseClickListener(this);
    }

    private void initDrawerLayout() {
        // Locked closed, so the user cannot swipe the drawer open. It opens only through the
        // openDrawer calls in this class, which the lock mode still allows.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Open and close states are broadcast on PluginEventBus for type 1 only.
                if (1 == fromType) {
                    PluginEventBus.post(new MapDrawerOpenEventBean(true));
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (1 == fromType) {
                    PluginEventBus.post(new MapDrawerOpenEventBean(false));
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    private void initMapView(LinearLayout mapPanel) {
        mapView = new LJMapView(this);
        // Only the platform map view that LJMapView wraps is added to the container.
        mapPanel.addView(mapView.getMapView());
    }

    @Override
    protected void onResume() {
        // The map is resumed before super.onResume and paused before super.onPause, so its
        // lifecycle follows the activity's.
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
        // The location listener is cleared after the map is destroyed. Every presenter created
        // here has its requests cancelled and is destroyed.
        if (mapView != null) {
            mapView.destroy();
            mapView.setLocationListener((OnLJLocationListener) null);
        }
        releasePresenter(secondHandPresenter);
        releasePresenter(newHousePresenter);
        releasePresenter(rentPresenter);
        // Ends whatever search the commute view holds before the activity is torn down.
        if (commuteFilterView != null) {
            commuteFilterView.destroySearch();
        }
        super.onDestroy();
    }

    /**
     * Skips null, so a presenter for a type that was never shown is ignored. Callbacks are
     * cancelled before release.
     */
    private void releasePresenter(BaseMapShowPresenter p) {
        if (p != null) {
            p.cancelCallback();
            p.release();
        }
    }

    /**
     * Called at creation and on every channel switch. Each call points presenter at the cached
     * instance for the type and rewires the filter and tip listeners. It also runs init and start
     * again, even on a reused instance. Of the three presenters, only the type-1 one is registered
     * with PluginEventBus, and that registration repeats whenever type 1 is selected.
     */
    private void initPresenter(int type) {
        switch (type) {
            case 0:
                if (secondHandPresenter == null) {
                    secondHandPresenter = new SecdMapShowPresenter(this, mapView, mTipTv, mSlidingLayout, mBaiduContainer);
                }
                presenter = secondHandPresenter;
                break;
            case 1:
                if (newHousePresenter == null) {
                    newHousePresenter = new NewHouseMapShowPresenter(this, this, mapView, mTipTv, mSlidingLayout);
                }
                presenter = newHousePresenter;
                PluginEventBus.register(newHousePresenter);
                break;
            case 200:
                if (rentPresenter == null) {
                    rentPresenter = new RentMapShowPresenter(this, mapView, mTipTv, mSlidingLayout, mBaiduContainer);
                }
                presenter = rentPresenter;
                break;
        }
        // The filter view is re-read after every switch, so slidingFilterView always belongs to
        // the presenter now in use.
        slidingFilterView = presenter.getSlidingFilterView();
        slidingFilterView.setFilterFinishListener(this);
        presenter.init();
        presenter.setTipConditionListener(this);
        presenter.start();
    }

    @Override
    protected String getUICode() {
        // Starts from the type-0 code, so any other type returns "map/ershou".
        String uiCode = "map/ershou";
        switch (fromType) {
            case 0:
                uiCode = "map/ershou";
                break;
            case 1:
                uiCode = "mapsearch";
                break;
            case 200:
                uiCode = "map/zufang";
                break;
        }
        return uiCode;
    }

    @Override
    public boolean isDigNewHouse() {
        // Chooses between DigUploadHelperNewHouse and DigUploadHelper in the statistics methods
        // below.
        return fromType == 1;
    }

    @Override
    protected void savePvEvent() {
        if (isDigNewHouse()) {
            DigUploadHelperNewHouse.uploadMapPv();
        } else {
            DigUploadHelper.uploadMapPv();
        }
    }

    @Override
    protected void saveLeaveEvent(long durationTime) {
        // Leave time is uploaded only while the type is 1. switchChannel separately uploads the
        // timer value when the user leaves the type-1 channel.
        if (isDigNewHouse()) {
            DigUploadHelperNewHouse.uploadMapLeave(durationTime);
        }
    }

    @Override
    public void onFilterFinish(String district, List<FilterBean.CheckFiltersEntity.OptionsEntityBase> allOptions) {
        // Does nothing for type 1. For that type the drawer closes in onEvent when
        // MapFilterFinishEventBean arrives. For the other types it closes the drawer, applies the
        // district and uploads the chosen options.
        if (1 != fromType) {
            mDrawerLayout.closeDrawer(Gravity.END);
            presenter.applyFilter(district);
            DigUploadHelper.uploadMapFilter(allOptions);
        }
    }

    @Subscribe
    public void onEvent(MapFilterFinishEventBean event) {
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Position of the active channel in channelNames. Tab indexes equal these positions because
     * initTitleTabs numbers tabs in list order.
     */
    private int currentChannelIndex = 0;

    @Override
    public void onTabChecked(int index) {
        // Re-selecting the current tab does nothing. The refresh happens here because
        // switchChannel does not refresh, and selectTabByType switches without one.
        if (index != currentChannelIndex) {
            switchChannel(index);
            presenter.refresh();
        }
    }

    /**
     * Maps a tab's name to a type. Entering the type-1 channel starts mDigTimer, and leaving it
     * stops the timer and uploads the elapsed time. For example, going from type 1 to the name
     * tied to 200 uploads the timer, sets fromType to 200 and reuses or builds the 200 presenter.
     * An unknown name returns after the map is cleared and the index updated, leaving fromType and
     * presenter unchanged.
     */
    private void switchChannel(int index) {
        currentChannelIndex = index;
        if (presenter != null) {
            presenter.clearMap();
        }

        // List.get throws if the index lies outside channelNames.
        String channelName = channelNames.get(index);
        switch (channelName) {
            case "\u65b0\u623f":
                fromType = 1;
                mDigTimer.start();
                break;
            case "\u4e8c\u624b\u623f":
                if (fromType == 1) {
                    DigUploadHelperNewHouse.uploadMapLeave(mDigTimer.stop());
                }
                fromType = 0;
                break;
            case "\u79df\u623f":
                if (fromType == 1) {
                    DigUploadHelperNewHouse.uploadMapLeave(mDigTimer.stop());
                }
                fromType = 200;
                break;
            default:
                return;
        }

        // fromType is already updated here, so the UI code, the presenter and the bottom bar all
        // follow the new channel. setChannelChanged(true) is flagged before loadFilter runs.
        setSchema(getUICode());
        initPresenter(fromType);
        updateBottomBar(fromType);
        presenter.setChannelChanged(true);
        presenter.loadFilter();
    }

    // 地图找房列表
    private List<String> channelNames;

    /**
     * 初始化标题栏
     *
     * @param type 渠道
     */
    private void initTitleBar(final int type) {
        mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.ic_action_list) {
            @Override
            public void performAction(View view) {
                super.performAction(view);
                DigUploadHelperNewHouse.uploadClick("10012");
                Bundle bundle = new Bundle();
                bundle.putString("from", MapShowHouseActivity.this.getLocalClassName());
                bundle.putInt("type", fromType);
                bundle.putInt("search_show_type", 1 == type ? 1 : 2);
                bundle.putInt(ConstantUtil.cachedText, SEARCH_RESULT_CODE);
                goToOthersForResult(MapSearchSuggestActivity.class, bundle, SEARCH_REQUEST_CODE);
            }
        });
        mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.ic_btn_filter) {

            // For type 1 this reveals the sidebar fragment container. Otherwise the presenter's
            // current filter view is reinserted, replacing whatever was left there, such as the
            // commute view.
            @Override
            public void performAction(View view) {
                super.performAction(view);
                mDrawerLayout.openDrawer(Gravity.END);
                if (1 == fromType) {
                    DigUploadHelperNewHouse.uploadClick("10013_0");
                    showNewhouseFilter();
                } else {
                    showStandardFilter();
                    mFlFilter.removeAllViews();
                    mFlFilter.addView(slidingFilterView);
                }
            }
        });
        // Type 1 gets one fixed title and no tabs, so tabView stays null. Other types hide the
        // title, and they get tabs only when channelNames is non-empty.
        if (type == 1) {
            initTitleTabs("\u65b0\u623f");
        } else {
            mTitleBar.setTitleVisible(false);
            if (channelNames.size() > 0) {
                initTitleTabs(channelNames.toArray(new String[channelNames.size()]));
                updateTabSelection(type);
            }
        }
        updateBottomBar(type);
    }

    private void initTitleTabs(String... tabs) {
        // One name becomes a plain title, and two or more become tabs numbered in order. An empty
        // array changes nothing.
        if (tabs.length == 1) {
            mTitleBar.setTitle(tabs[0]);
        } else if (tabs.length > 1) {
            tabView = new TitleBarTabView(this);
            int index = 0;
            for (String tab : tabs) {
                tabView.addTab(tab, index++);
            }
            tabView.setTabCheckListener(this);
            mTitleBar.setCustomTitleView(tabView);
        }
    }

    private void initChannelState(int type) {
        // Loads the channel list and records where the starting type sits in it.
        channelNames = MapChannelUtil.getChannelNames();
        currentChannelIndex = channelIndexOf(type);
    }

    private void updateTabSelection(int type) {
        if (tabView != null) {
            tabView.setCheckedIndex(channelIndexOf(type));
        }
    }

    /**
     * Used when search returns a type. The tab is checked and the channel switched only when the
     * index differs. Without tabView, as at a type-1 start, nothing switches.
     */
    private void selectTabByType(int type) {
        if (tabView != null) {
            int index = channelIndexOf(type);
            if (index != currentChannelIndex) {
                tabView.checkTab(index);
                switchChannel(index);
            }
        }
    }

    /**
     * Linear search for the name tied to the type. With names [X, Y, Z] where Z is tied to 200,
     * type 200 gives 2. If the name is missing, or the type is unknown and expectName stays null,
     * the loop runs to the end and returns channelNames.size().
     */
    private int channelIndexOf(int type) {
        String expectName = null;
        switch (type) {
            case 1:
                expectName = "\u65b0\u623f";
                break;
            case 0:
                expectName = "\u4e8c\u624b\u623f";
                break;
            case 200:
                expectName = "\u79df\u623f";
                break;
        }
        int index = 0;
        Iterator<String> ite = channelNames.iterator();
        while (ite.hasNext()) {
            if (ite.next().equals(expectName)) {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * Rebuilds the bottom-right strip from the city's map config for the type. A subway button is
     * added when getDitie() is 1, then a commute button when getTongqin() is 1. With no config, or
     * no buttons, only the strip's width is set to 0 and the locate button keeps its layout.
     */
    private void updateBottomBar(int type) {
        mBottomContainer.removeAllViews();
        SingleCityConfig.MapConfigBean.ConfigBean configBean = null;
        switch (type) {
            case 0:
                configBean = CityConfigCacheHelper.getInstance().getErshoufangMapConfig();
                break;
            case 1:
                configBean = CityConfigCacheHelper.getInstance().getXinfangMapConfig();
                break;
            case 200:
                configBean = CityConfigCacheHelper.getInstance().getZufangMapConfig();
                break;
        }
        if (configBean != null) {
            int count = 0;
            if (configBean.getDitie() == 1) {
                addBottomButton(createBottomButton(SUBWAY_TAG));
                count++;
            }
            if (configBean.getTongqin() == 1) {
                addBottomButton(createBottomButton(COMMUTE_TAG));
                count++;
            }
            // For example, a 1080 px screen with that dimension at 102 px gives a maxWidth of 978.
            int maxWidth = DensityUtil.getScreenWidth(this) - UIUtils.getDimensionPixelSize(R.dimen.common_base_space_102_px);
            if (count == 0) {
                mBottomContainer.getLayoutParams().width = 0;
            } else {
                RelativeLayout.LayoutParams layoutParams = null;
                // Two buttons take the wide strip at the 290 dimension height. One button wraps
                // its content at the 145 height. Both variants sit bottom-right with a 10 dp
                // bottom margin and a 12 dp right margin.
                if (count > 1) {
                    layoutParams = new RelativeLayout.LayoutParams(maxWidth,
                            UIUtils.getDimensionPixelSize(R.dimen.common_base_space_290_px));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.bottomMargin = DensityUtil.dpToPx(10);
                    layoutParams.rightMargin = DensityUtil.dpToPx(12);
                    mBottomContainer.setLayoutParams(layoutParams);
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            UIUtils.getDimensionPixelSize(R.dimen.common_base_space_145_px));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.bottomMargin = DensityUtil.dpToPx(10);
                    layoutParams.rightMargin = DensityUtil.dpToPx(12);
                    mBottomContainer.setLayoutParams(layoutParams);
                }
                // The locate button goes bottom-left at a 145-dimension square. Its bottom margin
                // is the 159 dimension when two buttons show and the 48 dimension when only one
                // does.
                layoutParams = new RelativeLayout.LayoutParams(UIUtils.getDimensionPixelSize(R.dimen.common_base_space_145_px),
                        UIUtils.getDimensionPixelSize(R.dimen.common_base_space_145_px));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.leftMargin = UIUtils.getDimensionPixelSize(R.dimen.common_base_space_72_px);
                if (count < 2) {
                    layoutParams.bottomMargin = UIUtils.getDimensionPixelSize(R.dimen.common_base_space_48_px);
                } else {
                    layoutParams.bottomMargin = UIUtils.getDimensionPixelSize(R.dimen.common_base_space_159_px);
                }
                mLocBtn.setLayoutParams(layoutParams);
            }
        } else {
            mBottomContainer.getLayoutParams().width = 0;
        }
    }

    private void addBottomButton(TextView tv) {
        // Each button sits in a wrapper with weight 1 and zero width, so the buttons split the
        // strip evenly and each is centered.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams
                .MATCH_PARENT, 1);
        linearLayout.setLayoutParams(lp);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(tv);
        mBottomContainer.addView(linearLayout);
    }

    /**
     * Builds a text button and stores the tag number as a boxed Integer for tagClickListener to
     * read back. A tag number not listed here gets only the commute icon.
     */
    private TextView createBottomButton(int tagNumber) {
        TextView textView = new TextView(this);
        Drawable drawable = null;
        switch (tagNumber) {
            case COMMUTE_TAG:
                textView.setText(UIUtils.getString(R.string.commute_filter));
                drawable = UIUtils.getDrawable(R.drawable.ic_map_commute);
                textView.setTag(COMMUTE_TAG);
                break;
            case SUBWAY_TAG:
                textView.setText(UIUtils.getString(R.string.subway_filter));
                drawable = UIUtils.getDrawable(R.drawable.ic_map_subway);
                textView.setTag(SUBWAY_TAG);
                break;
            case THIRD_OPTION_TAG:
                textView.setText(UIUtils.getString(R.string.map_filter));
                drawable = UIUtils.getDrawable(R.drawable.ic_map_filter);
                textView.setTag(THIRD_OPTION_TAG);
                break;
            default:
                drawable = UIUtils.getDrawable(R.drawable.ic_map_commute);
        }
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set first or
        // the icon would not be sized.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams
                .WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(lp);
        textView.setTextColor(UIUtils.getColor(R.color.common_text_color_3));
        // getDimensionPixelSize already returns pixels, so the text size unit is set to px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimensionPixelSize(R.dimen.common_text_size_3));
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtil.dpToPx(5));
        // Raw pixel padding of 36 on each side, not scaled by density.
        textView.setPadding(36, 0, 36, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(tagClickListener);
        return textView;
    }

    /**
     * 初始化地图中心点
     */
    private void initMapCenter() {
        // The map centers on the city's configured coordinate, passing 12 as the second argument.
        // With no coordinate, the map keeps its own default.
        Coordinate point = CityConfigCacheHelper.getInstance().getCoordinate();
        if (point != null) {
            mapView.setCenter(point, 12);
        }
    }

    /**
     * 点击定位
     */
    @OnClick(R.id.gps_img)
    void locClicked() {
        // Location following is switched off before the presenter handles the locate tap.
        mapView.setFollowLocation(false);
        presenter.onLocateClick();
    }

    @Override
    public void onTipConditionClicked() {
        // Opens the drawer without changing its content, so it shows whatever was placed there
        // last.
        mDrawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the result panel if it is expanded or anchored, or if any of its parts
        // is showing. Next it closes an open drawer, and only then leaves the screen.
        if ((mSlidingLayout != null && (mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ||
                mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) ||
                (mPanelTitleBar.isShown()) || (mPanelTvOption.isShown()) || (mDragView.isShown())) {
            mPanelTitleBar.setVisibility(View.INVISIBLE);
            mPanelTvOption.setVisibility(View.INVISIBLE);
            Tools.hideSoftInput((BaseActivity) mContext);
            collapsePanel();
        } else if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Leaves list mode. It collapses the panel, hides and empties the drag view, brings the main
     * title back, restores the map's full size and hides the tip. Map taps, back presses and
     * ShowMapTitleBarEvent all call it.
     */
    final void collapsePanel() {
        mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        mDragView.setVisibility(View.INVISIBLE);
        mPanelView.bringChildToFront(mDragView);
        mDragView.removeAllViews();
        AnimateUtil.showFromTop(mTitleBar);
        resetMapLayoutParams();
        mTipTv.setTipShown(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned "type" may switch the channel first. Filter options are then reset, and
        // restoreState applies the search bundle to the presenter now in use.
        if (SEARCH_RESULT_CODE == resultCode) {//从搜索界面跳转过来
            Bundle bundle = data.getBundleExtra("info");
            selectTabByType(bundle.getInt("type"));
            DigUploadHelper.uploadMapSearch(bundle.getString("name"), null, bundle.getBoolean("search_is_suggest"),
                    bundle.getBoolean("search_is_history"));
            resetSlidingFilter();
            presenter.restoreState(bundle);
        }
    }

    /**
     * 重置筛选项
     */
    private void resetSlidingFilter() {
        // Clears the current filter view's options and redraws it; does nothing before a presenter
        // has supplied one.
        if (slidingFilterView != null) {
            slidingFilterView.resetOptions();
            slidingFilterView.refreshView();
        }
    }

    @Subscribe
    public void onEventMainThread(ShowMapTitleBarEvent event) {
        // Collapses the panel whenever a ShowMapTitleBarEvent arrives.
        collapsePanel();
    }

    /**
     * Tag values stored on bottom buttons and matched by tagClickListener and createBottomButton.
     */
    private static final int COMMUTE_TAG = 100;
    private static final int SUBWAY_TAG = 101;
    private static final int THIRD_OPTION_TAG = 102;
    private static final int DEFAULT_MODE = 2;

    @Override
    public void onFindHouseClick() {
        // A latitude or longitude of exactly 0 counts as no place chosen, so a toast appears and
        // the drawer stays open. Otherwise the filter is stamped with fromType and uploaded to
        // statistics for types 0 and 200 only. It is then cached for the next opening of the
        // commute view, and the commute map screen starts.
        CommuteFilterBean filterBean = commuteFilterView.getCommuteFilter();
        if (filterBean != null) {
            if (filterBean.getLatitude() == 0 || filterBean.getLongitude() == 0) {
                ToastUtil.showToast(UIUtils.getString(R.string.choose_area));
            } else {
                mDrawerLayout.closeDrawer(Gravity.END);
                filterBean.setChannel(fromType);
                if (200 == fromType || fromType == 0) {
                    DigUploadHelper.uploadCommuteFilter(HouseDigHelper.buildCommuteAction(filterBean.getPoiName(),
                            filterBean.getType(), filterBean.getTime()));
                }
                FilterCacheUtil.saveCommuteFilter(filterBean);
                MapShowByCommuteActivity.start(this, filterBean);
            }
        }
    }

    @Override
    public void onSubwayOptionSelected(String cityId, String lineId, String lineName, String stationId, String stationName,
                  double stationLat, double stationLng) {
        // Type 1 opens the subway map through PluginHelper with the current city id and the chosen
        // line and station coordinates. Types 0 and 200 upload a subway statistic and open
        // MapShowBySubwayActivity with the station name and fromType.
        switch (fromType) {
            case 1:
                PluginHelper.openSubwayMap(this, CityConfigCacheHelper.getInstance().getCurrentCityIdString(), cityId, lineId, lineName, stationLat, stationLng, false, null);
                break;
            default:
                DigUploadHelper.uploadSubwayFilter(DigUtils.buildSubwayAction(cityId, stationId));
                MapShowBySubwayActivity.start(this, CityConfigCacheHelper.getInstance().getCurrentCityIdString(), cityId, lineId, lineName, stationLat, stationLng, stationName, fromType);
                break;
        }
    }
}
