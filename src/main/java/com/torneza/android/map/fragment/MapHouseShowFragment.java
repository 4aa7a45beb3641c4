/*
 * Sets up a map screen with a sliding panel, a tip text, a location button and a row of bottom
 * tabs. newInstance stores a type in the arguments. After binding the views, onCreateView reads
 * the type back, builds the map view, picks a presenter for that type, creates the shared tab
 * listener, builds the bottom tabs from the current city's map config, and moves the map to the
 * city. Type 0 uses SecdMapShowPresenter with getErshoufangMapConfig, and type 200 uses
 * RentMapShowPresenter with getZufangMapConfig. Location taps go to the presenter, and subway
 * choices open MapShowBySubwayActivity.
 */
package com.torneza.android.map.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.map.MapShowBySubwayActivity;
import com.torneza.android.map.presenter.BaseMapShowPresenter;
import com.torneza.android.map.presenter.RentMapShowPresenter;
import com.torneza.android.map.presenter.SecdMapShowPresenter;
import com.torneza.android.map.view.BDMapView;
import com.torneza.android.map.view.InterceptLinearlayout;
import com.torneza.android.map.view.LJMapView;
import com.torneza.android.map.view.MapSubwaySelectView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig.MapConfigBean;
import com.torneza.middlewarelibrary.statistics.DigStatistics.DigUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

/**
 * Implements SelectSubwayOptionListener so that a chosen subway line and station lead to
 * MapShowBySubwayActivity.
 */
public class MapHouseShowFragment extends BaseFragment implements
        MapSubwaySelectView.SelectSubwayOptionListener {

    /**
     * Bundle key under which newInstance stores the type and onCreateView reads it back.
     */
    private static final String ARG_TYPE = "type";

    /**
     * 通勤
     */
    private static final int TYPE_TONGQIN = 100;

    /**
     * 地铁
     */
    private static final int TYPE_DITIE = 101;

    private static final int TYPE_OPTION_THIRD = 102;

    private static final int MODE_SECOND = 2;

    /**
     * Created in addMapView and handed to the presenter's constructor, so it has to exist before
     * setupPresenter runs.
     */
    private LJMapView mapView;

    @Bind(R.id.tv_map_tip)
    TipTextView mTipTv;

    @Bind(R.id.drag_view)
    InterceptLinearlayout mDragView;

    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;

    @Bind(R.id.sliding_panel)
    RelativeLayout mPanelView;

    @Bind(R.id.bottom_container)
    LinearLayout mBottomContainer;

    @Bind(R.id.btn_location)
    ImageView mLocBtn;

    @Bind(R.id.panel_titlebar)
    MyTitleBar mPanelTitleBar;

    @Bind(R.id.tv_option)
    HouseListFilterView mPanelTvOption;

    @Bind(R.id.baidu_mapview_container)
    LinearLayout mBaiduContainer;

    /**
     * Stays 0 unless the arguments set it; it is also forwarded to MapShowBySubwayActivity.
     */
    private int type = 0;

    /**
     * One listener instance is shared by every bottom tab, and each tab takes it when it is
     * created in createTabView.
     */
    private View.OnClickListener tabClickListener;

    /**
     * Package-visible so that the tab click listener can reach it; it is created once and kept if
     * setupPresenter runs again.
     */
    BaseMapShowPresenter presenter;

    /**
     * Example: newInstance(200) makes onCreateView use RentMapShowPresenter and build tabs from
     * getZufangMapConfig.
     */
    public static MapHouseShowFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        MapHouseShowFragment fragment = new MapHouseShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the view is returned for the framework to
        // attach.
        View view = inflater.inflate(R.layout.base_fragment_map, container, false);
        // Has to come first, since every step below uses bound fields such as mBaiduContainer,
        // mTipTv and mBottomContainer.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt(ARG_TYPE);
        }
        // The map view is created before the presenter because setupPresenter passes mapView to
        // the presenter's constructor.
        addMapView(mBaiduContainer);
        mTipTv.setState(0);
        setupPresenter(type);
        // Runs before updateBottomTabs so that the tabs created there get this listener and not
        // null.
        initTabClickListener();
        updateBottomTabs(type);
        moveMapToCity();

        // 百度地图加载完成回调
        mapView.setMapLoadedCallback(new BDMapView.IMapLoadedCallBack()
        {

            @Override
            public void onMapLoaded()
            {
            }
        });
        return view;
    }

    /**
     * For type 0 or 200, a presenter is created only when none exists yet; it is then paused and
     * its map listeners are registered.
     */
    private void setupPresenter(int type) {
        switch (type) {
            case 0:
                if (presenter == null) {
                    presenter = new SecdMapShowPresenter(getActivity(), mapView, mTipTv, mSlidingLayout, mBaiduContainer);
                }
                break;
            case 200:
                if (presenter == null) {
                    presenter = new RentMapShowPresenter(getActivity(), mapView, mTipTv, mSlidingLayout, mBaiduContainer);
                }
                break;
            default:
                break;
        }
        presenter.pause();
        presenter.registerMapListeners();
    }

    private void addMapView(LinearLayout container) {
        mapView = new LJMapView(getActivity());
        container.addView(mapView.getMapView());
    }

    private void initTabClickListener() {
        tabClickListener = new MapHouseShowFragment$2(this);
    }

    /**
     * Zooms to level 12 at the city's cached coordinate; when there is no coordinate, the map is
     * not moved.
     */
    private void moveMapToCity() {
        Coordinate coordinate = CityConfigCacheHelper.getInstance().getCoordinate();
        if (coordinate != null) {
            mapView.animateToCoordinate(coordinate, 12.0F);
        }
    }

    /**
     * Rebuilds the tab row: it clears the row, reads the city map config for the type, adds a
     * subway tab when getDitie() is 1 and a commute tab when getTongqin() is 1, then sizes the row
     * and places the location button by the tab count. Types other than 0 and 200 get no config,
     * which leaves the row empty and its layout unchanged.
     */
    private void updateBottomTabs(int type) {
        MapConfigBean.ConfigBean cityCommonModeConfig = null;
        // Clearing first keeps tabs from piling up when the row is built more than once.
        mBottomContainer.removeAllViews();
        switch (type) {
            case 0:
                cityCommonModeConfig = CityConfigCacheHelper.getInstance().getErshoufangMapConfig();
                break;
            case 200:
                cityCommonModeConfig = CityConfigCacheHelper.getInstance().getZufangMapConfig();
                break;
        }
        if (cityCommonModeConfig != null) {
            int tabsCount = 0;
            if (cityCommonModeConfig.getDitie() == 1) {
                TextView tabView = createTabView(TYPE_DITIE);
                addBottomTab(tabView);
                ++tabsCount;
            }
            if (cityCommonModeConfig.getTongqin() == 1) {
                TextView tabView = createTabView(TYPE_TONGQIN);
                addBottomTab(tabView);
                ++tabsCount;
            }


            // Used only when there are two tabs: the screen width minus a dimension.
            int tabWidth = DensityUtil.getScreenWidth(getActivity()) - UIUtils.getDimensionPixelSize(2131361988);
            // With no tabs the row is shrunk to zero width rather than removed, and the location
            // button stays where it was.
            if (tabsCount == 0) {
                mBottomContainer.getLayoutParams().width = 0;
            } else {
                // Two tabs share the computed width at map_tab_height, while one tab wraps its
                // content at map_comon_btn_size; in both cases the row sits at the parent's bottom
                // right with 10dp bottom and 12dp right margins.
                if (tabsCount > 1) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tabWidth, UIUtils.getDimensionPixelSize(R.dimen.map_tab_height));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.bottomMargin = DensityUtil.dpToPx(10.0F);
                    layoutParams.rightMargin = DensityUtil.dpToPx(12.0F);
                    mBottomContainer.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.getDimensionPixelSize(R.dimen.map_comon_btn_size));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.bottomMargin = DensityUtil.dpToPx(10.0F);
                    layoutParams.rightMargin = DensityUtil.dpToPx(12.0F);
                    mBottomContainer.setLayoutParams(layoutParams);
                }

                //更新定位按钮的位置
                RelativeLayout.LayoutParams locParams = new RelativeLayout.LayoutParams(UIUtils.getDimensionPixelSize(R.dimen.map_comon_btn_size), UIUtils.getDimensionPixelSize(R.dimen.map_comon_btn_size));
                locParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                locParams.leftMargin = UIUtils.getDimensionPixelSize(R.dimen.margin_map_left_right_tab);
                // The button's bottom margin follows the tab count, matching the row height chosen
                // above for one tab or for two.
                if (tabsCount < 2) {
                    locParams.bottomMargin = UIUtils.getDimensionPixelSize(R.dimen.margin_map_tab_bottom);
                } else {
                    locParams.bottomMargin = UIUtils.getDimensionPixelSize(R.dimen.margin_map_tab_bottom_multi);
                }
                mLocBtn.setLayoutParams(locParams);
            }
        }
    }

    /**
     * Each tab goes into a container with zero width and weight 1, so the tabs split the row's
     * width evenly and each tab is centered in its share.
     */
    private void addBottomTab(TextView tabView) {
        LinearLayout tabContainer = new LinearLayout(getActivity());
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        tabContainer.setGravity(Gravity.CENTER);
        tabContainer.addView(tabView);
        mBottomContainer.addView(tabContainer);
    }

    /**
     * Builds a tab with text, a left icon and an Integer tag for the given type, styles it, and
     * wires it to tabClickListener; the default case sets only the commute icon, with no text and
     * no tag.
     */
    private TextView createTabView(int type) {
        TextView tabView = new TextView(getActivity());
        Drawable drawable = null;
        switch (type) {
            case TYPE_TONGQIN:
                tabView.setText(UIUtils.getString(R.string.map_on_commute));
                drawable = UIUtils.getDrawable(R.drawable.icon_tab_commute_selector);
                tabView.setTag(TYPE_TONGQIN);
                break;
            case TYPE_DITIE:
                tabView.setText(UIUtils.getString(R.string.map_on_subway));
                drawable = UIUtils.getDrawable(R.drawable.icon_tab_subway_selector);
                tabView.setTag(TYPE_DITIE);
                break;
            case TYPE_OPTION_THIRD:
                tabView.setText(UIUtils.getString(R.string.map_on_school));
                drawable = UIUtils.getDrawable(R.drawable.icon_tab_school_selector);
                tabView.setTag(TYPE_OPTION_THIRD);
                break;
            default:
                drawable = UIUtils.getDrawable(R.drawable.icon_tab_commute_selector);
                break;
        }
        // setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tabView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabView.setTextColor(UIUtils.getColor(R.color.map_text_color));
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimensionPixelSize(R.dimen.text_size_medium));
        tabView.setCompoundDrawables(drawable, null, null, null);
        tabView.setCompoundDrawablePadding(DensityUtil.dpToPx(5.0F));
        // This padding of 36 is in raw pixels, unlike the 5dp icon gap set just above.
        tabView.setPadding(36, 0, 36, 0);
        tabView.setGravity(Gravity.CENTER);
        tabView.setOnClickListener(tabClickListener);
        return tabView;
    }

    /**
     * Uploads an option event built from the line id and the station name through
     * joinWithUnderscore, then opens MapShowBySubwayActivity for the current city with the chosen
     * station, its coordinates and this fragment's type; the host activity must be a BaseActivity
     * for the cast.
     */
    @Override
    public void onSubwayOptionSelected(String lineId, String lineName, String stationId, String stationName, String keyId, double latitude, double longitude) {
        DigUploadHelper.uploadOptionEvent(DigUtils.joinWithUnderscore(lineId, stationName));
        MapShowBySubwayActivity.launch((BaseActivity) getActivity(), CityConfigCacheHelper.getInstance().getCurrentCityIdString(), lineId, lineName, stationId, latitude, longitude, keyId, type);
    }

    /**
     * Location button taps arrive here through the listener the view binder attaches, and are
     * passed on to the presenter.
     */
    @OnClick(R.id.btn_location)
    void locClicked() {
        presenter.onLocateClick();
    }

}
