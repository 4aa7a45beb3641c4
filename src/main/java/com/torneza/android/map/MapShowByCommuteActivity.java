/*
 * Commute map screen with a map, a collapsible house list panel, an end-edge drawer holding either
 * the house filter or the commute filter, and a bottom text showing commute mode and time. The
 * commute filter arrives in the intent, sets the channel and goes to the presenter, which owns the
 * house filter view, tips and searches. Title bar, drawer, panel and map listeners call back into
 * the package-level fields and methods here, so onCreate must set them up before any callback
 * fires.
 */
package com.torneza.android.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.community.utils.AnimateUtil;
import com.torneza.android.map.listener.OnFindHouseClickListener;
import com.torneza.android.map.listener.OnMapFilterFinishListener;
import com.torneza.android.map.listener.OnTipConditionClicked;
import com.torneza.android.map.model.CommuteFilterBean;
import com.torneza.android.map.model.FilterBean;
import com.torneza.android.map.model.ShowMapTitleBarEvent;
import com.torneza.android.map.presenter.CommuteMapShowPresenter;
import com.torneza.android.map.util.FilterCacheUtil;
import com.torneza.android.map.view.BaseSlidingFilterView;
import com.torneza.android.map.view.CommuteFilterView;
import com.torneza.android.map.view.InterceptLinearlayout;
import com.torneza.android.map.view.LJMapView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.statistics.DigStatistics.HouseDigHelper;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MapShowByCommuteActivity extends BaseActivity implements OnFindHouseClickListener, OnMapFilterFinishListener,
        OnTipConditionClicked {

    private LJMapView mapView;

    /**
     * Set from the intent's filter and left at 0 when there is none; getUICode and the statistics
     * in onTipConditionClicked branch on 0 and 200.
     */
    private int channel = 0;

    //是否触发确定回调,避免重复加载数据
    boolean filterPending = true;

    @Bind(R.id.slidingLayout)
    SlidingUpPanelLayout mSlidingLayout;

    @Bind(R.id.drag_view)
    InterceptLinearlayout mDragView;

    @Bind(R.id.tip_tv)
    TipTextView mTipTv;

    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.fl_filter)
    FrameLayout mFlFilter;

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    /**
     * Created in initPresenter; it also supplies filterView, so it must exist before
     * initFilterView runs.
     */
    CommuteMapShowPresenter presenter;

    /**
     * This view and commuteFilterView are swapped in and out as drawer listeners by
     * showFilterDrawer and the bottom text click, one at a time.
     */
    BaseSlidingFilterView filterView;

    CommuteFilterView commuteFilterView;

    @Bind(R.id.sliding_panel)
    RelativeLayout mPanelView;

    @Bind(R.id.bottom_container)
    LinearLayout mBottomContainer;

    @Bind(R.id.title_bar_panel)
    MyTitleBar mPanelTitleBar;
    @Bind(R.id.tv_panel_option)
    HouseListFilterView mPanelTvOption;

    @Bind(R.id.map_container)
    LinearLayout mMapContainer;

    /**
     * Read from the intent, then replaced by the commute filter view's value each time the user
     * applies a new one.
     */
    CommuteFilterBean commuteFilter;

    /**
     * Stores the filter under the key "data", the same key initIntentData reads back, so the two
     * must stay in step.
     */
    public static void start(Context context, CommuteFilterBean filterBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", filterBean);
        context.startActivity(new Intent(context, MapShowByCommuteActivity.class).putExtras(bundle));
    }
    
    

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        commuteFilter = (CommuteFilterBean) bundle.getSerializable("data");
        if (commuteFilter != null) {
            channel = commuteFilter.getChannel();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_show_by_commute);
        ButterKnife.bind(this);

        // Steps run in dependency order: the map view exists before the presenter that takes it,
        // the presenter before the filter view it supplies, and map listeners come last.
        // commuteFilter is read for the bottom text, so it is expected to be set by now.
        initTitleBar();
        initMapView(mMapContainer);
        initPresenter(channel);
        initFilterView();
        initSlidingPanel();
        addBottomTextView(commuteFilter.getType(), commuteFilter.getTime());
        presenter.loadFilter();
        initMapListeners();

    }

    private void initMapView(LinearLayout container) {
        mapView = new LJMapView(this);
        container.addView(mapView.getMapView());
    }

    private void initTitleBar() {
        mTitleBar.setTitle(UIUtils.getString(R.string.tab_qin_zhao_system_st_map));
        mTitleBar.addAction(new MapShowByCommuteActivity$1(this, R.drawable.icon_filter));
    }

    @Override
    protected String getUICode() {
        // Channel 200 gives the second code; any other channel, 0 included, keeps the default, so
        // channel 100 would also return the first code.
        String uiCode = "map/ershou/tongqin";
        switch (channel) {
        case 0:
            uiCode = "map/ershou/tongqin";
            break;
        case 200:
            uiCode = "map/zufang/tongqin";
        }
        return uiCode;
    }

    /**
     * 打开房源筛选侧栏
     */
    final void showFilterDrawer() {
        // The commute view's listener is removed before the house filter view's is added, so only
        // one content listener is attached while the drawer is open.
        mDrawerLayout.removeDrawerListener(commuteFilterView);
        mDrawerLayout.addDrawerListener(filterView);
        mFlFilter.removeAllViews();
        mFlFilter.addView(filterView);
        mDrawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * Builds the bottom container's text: commute time with a bus icon when type is 2 and a metro
     * icon for any other type.
     */
    private void addBottomTextView(int type, int time) {
        TextView t = new TextView(this);
        t.setText(UIUtils.getString(R.string.com_time, new Object[]{time}));
        Drawable drawable;
        if (type == 2) {
            drawable = UIUtils.getDrawable(R.drawable.icon_bus_circle);
        } else {
            drawable = UIUtils.getDrawable(R.drawable.icon_metro_circle);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);

        t.setLayoutParams(params1);
        t.setPadding(36, 0, 36, 0);
        t.setTextColor(UIUtils.getColor(R.color.basic_text_color_light));
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimensionPixelSize(R.dimen.com_text_size_middle));
        t.setCompoundDrawables(drawable, null, null, null);
        t.setCompoundDrawablePadding(DensityUtil.dpToPx(5));
        t.setGravity(Gravity.CENTER);
        t.setOnClickListener(new MapShowByCommuteActivity$2(this));
        mBottomContainer.addView(t);
        mBottomContainer.getLayoutParams().height = DensityUtil.dpToPx(41);
    }

    private void updateBottomTextView(int type, int time) {
        // Child 0 is taken to be the text view addBottomTextView added, so this must only run
        // after it.
        TextView t = (TextView) mBottomContainer.getChildAt(0);

        Drawable drawable;
        if (type == 2) {
            drawable = UIUtils.getDrawable(R.drawable.icon_bus_circle);
        } else {
            drawable = UIUtils.getDrawable(R.drawable.icon_metro_circle);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        t.setCompoundDrawables(drawable, null, null, null);
        t.setText(UIUtils.getString(R.string.com_time, new Object[]{time}));
    }

    private void initPresenter(int channel) {
        // The presenter is handed the map view, tip view, panel and map container, so all of them
        // must already be bound or created.
        presenter = new CommuteMapShowPresenter(this, mapView, mTipTv, mSlidingLayout, mMapContainer, channel, commuteFilter);
        presenter.setTipConditionListener(this);
    }

    private void initFilterView() {
        filterView = presenter.getFilterView();
        // Locked closed stops the user from swiping the drawer open, while the openDrawer calls in
        // this class still open it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mFlFilter.removeAllViews();
        mFlFilter.addView(filterView);
        filterView.setFilterFinishListener(this);
        mDrawerLayout.addDrawerListener(new MapShowByCommuteActivity$3(this));

        commuteFilterView = new CommuteFilterView(this);
        commuteFilterView.setOnFindHouseClickListener(this);

    }

    private void initSlidingPanel() {
        // Panel height 0 hides the panel fully when collapsed; the anchor sits at 80% of screen
        // height, e.g. 1600 px on a 2000 px screen.
        mSlidingLayout.setPanelHeight(0);
        mSlidingLayout.setTouchEnabled(false);
        mSlidingLayout.setAnchorHeight((int) (DensityUtil.getScreenHeight(MapShowByCommuteActivity.this) * .8));
        mSlidingLayout.setPanelSlideListener(new MapShowByCommuteActivity$4(this));
    }

    private void initMapListeners() {
        mapView.setMapLoadedCallback(new MapShowByCommuteActivity$5(this));
        mapView.setMapClickListener(new MapShowByCommuteActivity$6(this));
    }

    @Override
    public void onMapFilterFinish(String priceString, List<FilterBean.CheckFiltersEntity.OptionsEntityBase> checkFilters) {
        // 关闭抽屉时不再触发确认回调
        filterPending = false;

        // The search runs here with the price text, and the checked filters are uploaded for
        // statistics.
        mDrawerLayout.closeDrawer(GravityCompat.END);
        presenter.search(priceString);
        DigUploadHelper.uploadFilterEvent(checkFilters);
    }

    /**
     * Applies the commute filter chosen in the drawer: the bottom text is updated, the presenter
     * reloads with it, and it is cached for later.
     */
    @Override
    public void onFindHouseClick() {
        mDrawerLayout.closeDrawer(GravityCompat.END);
        commuteFilter = commuteFilterView.getCommuteFilter();
        updateBottomTextView(commuteFilter.getType(), commuteFilter.getTime());
        presenter.applyFilter(commuteFilter);
        FilterCacheUtil.saveCommuteFilter(commuteFilter);
    }


    /**
     * Used by map clicks, back presses and ShowMapTitleBarEvent. The panel collapses to zero
     * height, the drag view is hidden and brought to the front of the panel, the main title bar
     * animates back in, and the map container regains full size.
     */
    final void collapsePanel() {
        mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        mDragView.setVisibility(View.INVISIBLE);
        mPanelView.bringChildToFront(mDragView);
        AnimateUtil.showFromTop(mTitleBar);
        mTipTv.setTipShown(false);

        resetMapContainerLayout();

        mTipTv.setTipShown(false);
    }

    private void resetMapContainerLayout() {
        // Replaces the container's params with MATCH_PARENT in both directions, discarding
        // whatever size it had.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mMapContainer.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.loc_im)
    public void locClicked() {
        presenter.onLocateClick();
    }

    @Override
    protected void onResume() {
        // The map view follows the activity lifecycle, resumed here and paused in onPause, each
        // before the super call.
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
        // The map is destroyed first, then the presenter's pending callbacks are cancelled and its
        // state reset, before the base class tears down.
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
        // Back closes one layer at a time: an expanded or anchored panel first, hiding its title,
        // options and the keyboard, then an open filter drawer, and only otherwise leaves the
        // screen.
        if (mSlidingLayout != null && (mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mPanelTitleBar.setVisibility(View.INVISIBLE);
            mPanelTvOption.setVisibility(View.INVISIBLE);
            Tools.hideSoftInput((BaseActivity) mContext);
            collapsePanel();
        } else if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * EventBus delivers ShowMapTitleBarEvent here, letting other code collapse the panel.
     */
    @Subscribe
    public void onEventMainThread(ShowMapTitleBarEvent event) {
        collapsePanel();
    }


    /**
     * Applies the commute view's filter as onFindHouseClick does, also dismissing the tip, and
     * reports the POI, type and time to statistics only for channels 0 and 200.
     */
    @Override
    public void onTipConditionClicked() {
        mDrawerLayout.closeDrawer(GravityCompat.END);
        mTipTv.dismiss();
        commuteFilter = commuteFilterView.getCommuteFilter();
        updateBottomTextView(commuteFilter.getType(), commuteFilter.getTime());
        presenter.applyFilter(commuteFilter);

        //缓存设置
        FilterCacheUtil.saveCommuteFilter(commuteFilter);

        if (200 == channel || channel == 0) {
            DigUploadHelper.uploadStateEvent(HouseDigHelper.buildHouseDigLabel(commuteFilter.getPoiName(), commuteFilter.getType(), commuteFilter.getTime()));
        }
    }
}
