/*
 * Hosts a price trend area and an optional supply area in two containers, switched by a two-tab
 * bar. At view creation the price side is filled with either the full price fragment or the
 * no-price variant, chosen by the show_data_switch argument. The supply fragment is created only
 * when its tab is first chosen. With no supply trend, the tab bar is hidden and a plain title
 * shown instead, while pager callbacks forward scrolling and selection to the tab bar.
 */
package com.torneza.android.datachannel.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.HousePriceTrend;
import com.torneza.bean.SupplyHouseTrend;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.view.TwoTabSelView;

/**
 * 房价/带看成交走势
 */
public class DataChannelRankFragment extends BaseFragment implements ViewPager.OnPageChangeListener, TwoTabSelView.TabSelectListener {
    public static final String PRICE_TREND_KEY = "price_trend";
    public static final String SUPPLY_TREND_KEY = "supply_trend";

    private FrameLayout supplyContainer;
    private FrameLayout priceContainer;
    private TwoTabSelView tabSelView;

    private HousePriceTrend priceTrend;
    private SupplyHouseTrend supplyTrend;

    private DataChannelSupplyRankFragment supplyFragment;
    private DataChannelPriceRankFragment priceFragment;
    private NoPriceDataChannelPriceRankFragment noPriceFragment;

    private TextView descriptionView;
    private TextView titleView;

    private String type; // 房价趋势类型: 城市/区域/商圈/小区
    private boolean showDataSwitch; // 为 true 时显示 DataChannelPriceRankFragment, 否则显示 NoPriceDataChannelPriceRankFragment

    public static DataChannelRankFragment newInstance(HousePriceTrend priceTrend, SupplyHouseTrend supplyHouseTrend, String type,boolean showDataSwitch) {
        DataChannelRankFragment trendFragment = new DataChannelRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PRICE_TREND_KEY, priceTrend);
        bundle.putSerializable(SUPPLY_TREND_KEY, supplyHouseTrend);
        bundle.putString("type", type);
        bundle.putBoolean("show_data_switch", showDataSwitch);
        trendFragment.setArguments(bundle);
        return trendFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            priceTrend = (HousePriceTrend) arguments.getSerializable(PRICE_TREND_KEY);
            supplyTrend = (SupplyHouseTrend) arguments.getSerializable(SUPPLY_TREND_KEY);
            type = arguments.getString("type");
            // The default true applies only when the key is missing from a present bundle. Without
            // any arguments, the field keeps its false default and the no-price fragment is used.
            showDataSwitch = arguments.getBoolean("show_data_switch",true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_channel_rank, container, false);
        // initViews must run first because bindData writes to the title, description and tab views
        // it looks up.
        initViews(view);
        bindData();
        return view;
    }

    private void bindData() {
        if(showDataSwitch){
            // Both branches fill the same container and pass the price trend as given, even when
            // it is null.
            priceFragment = DataChannelPriceRankFragment.newInstance(priceTrend, type);
            replaceChildFragment(R.id.container_price, priceFragment, false);
        }else{
            noPriceFragment = NoPriceDataChannelPriceRankFragment.newInstance(priceTrend, type);
            replaceChildFragment(R.id.container_price, noPriceFragment, false);
        }

        // A missing description hides its view rather than leaving a blank line.
        if (priceTrend != null && ! TextUtils.isEmpty(priceTrend.description)) {
            descriptionView.setText(priceTrend.description);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // The price title fills both the left tab and the plain title, whichever of them initViews
        // left visible.
        if (priceTrend != null && !TextUtils.isEmpty(priceTrend.title)) {
            tabSelView.setLeftTabText(priceTrend.title);
            titleView.setText(priceTrend.title);
        }
        if (supplyTrend != null && !TextUtils.isEmpty(supplyTrend.title)) {
            tabSelView.setRightTabText(supplyTrend.title);
        }
    }

    private void initViews(View view) {
        supplyContainer = findView(view, R.id.container_supply);
        priceContainer = findView(view, R.id.container_price);
        titleView = findView(view, R.id.title);
        tabSelView = (TwoTabSelView) view.findViewById(R.id.two_tab_sel_view);
        descriptionView = (TextView) view.findViewById(R.id.description);
        // Whether a supply trend exists decides between the tab bar and the plain title. Without
        // it no tab listener is set, so the supply container is never filled.
        if (supplyTrend != null) {
            tabSelView.setTabSelectListener(this);
            tabSelView.initTabs();
            tabSelView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        } else {
            tabSelView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLeftTabSelect(View tab) {
        // Only visibility changes; the price child added in bindData stays attached.
        supplyContainer.setVisibility(View.GONE);
        priceContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRightTabSelect(View tab) {
        // The supply fragment is created and added once. Later selections only toggle container
        // visibility, so the child keeps its state.
        if (supplyFragment == null) {
            supplyFragment = DataChannelSupplyRankFragment.newInstance(supplyTrend);
            replaceChildFragment(R.id.container_supply, supplyFragment, false);
        }
        supplyContainer.setVisibility(View.VISIBLE);
        priceContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
    }

    @Override
    public void onPageScrolled(int curPageIndex, float positionOffset, int positionOffsetPixels) {
        // The null check covers pager callbacks that arrive before initViews has found the tab
        // bar.
        if (tabSelView != null) {
            tabSelView.scrollIndicator(curPageIndex, positionOffset);
        }

    }

    @Override
    public void onPageSelected(int position) {
        if (tabSelView != null) {
            tabSelView.selectPage(position);
        }
    }
}
