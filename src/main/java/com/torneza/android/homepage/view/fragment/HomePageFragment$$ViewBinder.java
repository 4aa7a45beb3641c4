/*
 * Binds the home page fragment's views and click handlers. bind looks up each required view by id
 * in the source, casts it to the field's type, stores it on the target and attaches click
 * listeners that forward to the target's handler methods. unbind later clears every field that
 * bind set. bind must run before the target reads any of these fields. After unbind those fields
 * are null, so the target must not touch them until it is bound again.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.torneza.android.R;
import com.torneza.android.homepage.view.TabBackgroundView;
import com.torneza.view.MyGridLayout;
import com.torneza.view.refresh.PullToRefreshScrollView;

/**
 * The binder is typed on T, so it serves HomePageFragment and any subclass. It writes straight
 * into the target's fields, so those fields must be visible to this class, and their declared
 * types must match the casts below.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind fail
     * with an exception whose message includes the quoted description. castView likewise fails if
     * the view it finds is not of the expected class. Fields assigned before the failing lookup
     * stay set.
     */
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The id and the description are each passed twice, once to the lookup and once to the
        // cast, so both error paths name the same field. Keep them in step when renaming an id.
        target.mScrollView = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'"), R.id.mScrollView, "field 'mScrollView'");
        target.mTabBackgroundView = (TabBackgroundView) finder.castView((View) finder.findRequiredView(source, R.id.tab_background_view, "field 'mTabBackgroundView'"), R.id.tab_background_view, "field 'mTabBackgroundView'");
        target.mTabFrameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.mTabFrameLayout, "field 'mTabFrameLayout'"), R.id.mTabFrameLayout, "field 'mTabFrameLayout'");
        target.mChart = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.price_chart, "field 'mChart'"), R.id.price_chart, "field 'mChart'");
        target.llSearchItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_item, "field 'llSearchItem'"), R.id.ll_search_item, "field 'llSearchItem'");
        target.rlSearchTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search_bar, "field 'rlSearchTop'"), R.id.rl_search_bar, "field 'rlSearchTop'");
        // A view that carries both a field and a click handler is held in the reused local view,
        // so the same instance gets the cast field and the listener. Its description names both
        // uses, so a missing view reports both.
        View view = (View) finder.findRequiredView(source, R.id.home_page_city_select, "field 'mCitySelector' and method 'selectCity'");
        target.mCitySelector = (TextView) finder.castView(view, R.id.home_page_city_select, "field 'mCitySelector'");
        // Each listener keeps a reference to the target, so its clicks reach the fragment.
        // selectCity is reached from this view and from the city selector item bound next.
        view.setOnClickListener(new HomePageFragment$$ViewBinder$1(this, target));
        view = (View) finder.findRequiredView(source, R.id.home_page_city_select_item, "field 'mCitySelectorItem' and method 'selectCity'");
        target.mCitySelectorItem = (TextView) finder.castView(view, R.id.home_page_city_select_item, "field 'mCitySelectorItem'");
        view.setOnClickListener(new HomePageFragment$$ViewBinder$2(this, target));
        // searchHouse is wired to this search bar and to the search icon bound at the end of bind,
        // so both views run the same handler.
        view = (View) finder.findRequiredView(source, R.id.home_page_search_bar, "field 'mHouseSearchBar' and method 'searchHouse'");
        target.mHouseSearchBar = (ImageView) finder.castView(view, R.id.home_page_search_bar, "field 'mHouseSearchBar'");
        view.setOnClickListener(new HomePageFragment$$ViewBinder$3(this, target));
        // The top and normal search backgrounds and the top search icon are fields with no
        // handler. The scroll listener switches their visibility between the expanded and compact
        // search bar states.
        target.mBgSearchTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bg_search_top, "field 'mBgSearchTop'"), R.id.bg_search_top, "field 'mBgSearchTop'");
        target.mBgSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bg_search, "field 'mBgSearch'"), R.id.bg_search, "field 'mBgSearch'");
        target.mHouseSearchTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_page_search_bar_top, "field 'mHouseSearchTop'"), R.id.home_page_search_bar_top, "field 'mHouseSearchTop'");
        target.mHeadTabGridView = (MyGridLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_tab_gridview, "field 'mHeadTabGridView'"), R.id.head_tab_gridview, "field 'mHeadTabGridView'");
        target.mIvPrompt = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_prompt, "field 'mIvPrompt'"), R.id.iv_prompt, "field 'mIvPrompt'");
        target.mPriceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_title, "field 'mPriceTitle'"), R.id.price_title, "field 'mPriceTitle'");
        target.mPriceTabLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_tab_left, "field 'mPriceTabLeft'"), R.id.price_tab_left, "field 'mPriceTabLeft'");
        target.mPriceTabRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_tab_right, "field 'mPriceTabRight'"), R.id.price_tab_right, "field 'mPriceTabRight'");
        target.mPriceDescLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_desc_left, "field 'mPriceDescLeft'"), R.id.price_desc_left, "field 'mPriceDescLeft'");
        target.mPriceDescRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_desc_right, "field 'mPriceDescRight'"), R.id.price_desc_right, "field 'mPriceDescRight'");
        target.mPriceNumLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_number_left, "field 'mPriceNumLeft'"), R.id.price_number_left, "field 'mPriceNumLeft'");
        target.mPriceNumRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_number_right, "field 'mPriceNumRight'"), R.id.price_number_right, "field 'mPriceNumRight'");
        target.mPriceNumRightUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_number_right_unit, "field 'mPriceNumRightUnit'"), R.id.price_number_right_unit, "field 'mPriceNumRightUnit'");
        target.mPriceNumLeftUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_number_left_unit, "field 'mPriceNumLeftUnit'"), R.id.price_number_left_unit, "field 'mPriceNumLeftUnit'");
        target.mPriceArticle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_article, "field 'mPriceArticle'"), R.id.price_article, "field 'mPriceArticle'");
        target.mPriceNewsIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.price_news_icon, "field 'mPriceNewsIcon'"), R.id.price_news_icon, "field 'mPriceNewsIcon'");
        target.mPriceDivider = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_divider, "field 'mPriceDivider'"), R.id.price_divider, "field 'mPriceDivider'");
        // Each of the three head tabs, buy, rent and owner, gets its own listener class and
        // handler.
        view = (View) finder.findRequiredView(source, R.id.head_tab_buy, "field 'mTabBuy' and method 'tabBuyClicked'");
        target.mTabBuy = (TextView) finder.castView(view, R.id.head_tab_buy, "field 'mTabBuy'");
        view.setOnClickListener(new HomePageFragment$$ViewBinder$4(this, target));
        view = (View) finder.findRequiredView(source, R.id.head_tab_rent, "field 'mTabRent' and method 'tabRentClicked'");
        target.mTabRent = (TextView) finder.castView(view, R.id.head_tab_rent, "field 'mTabRent'");
        view.setOnClickListener(new HomePageFragment$$ViewBinder$5(this, target));
        view = (View) finder.findRequiredView(source, R.id.head_tab_owner, "field 'mTabOwner' and method 'tabOwnerClicked'");
        target.mTabOwner = (TextView) finder.castView(view, R.id.head_tab_owner, "field 'mTabOwner'");
        view.setOnClickListener(new HomePageFragment$$ViewBinder$6(this, target));
        target.mBottomLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'"), R.id.bottom_line, "field 'mBottomLine'");
        // This is the last field binding. The three lookups that follow bind views only for
        // clicks, with no fields: the search icon goes to searchHouse, and both chart corner areas
        // go to showPriceActivity.
        target.mRlPriceChart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_price_chart, "field 'mRlPriceChart'"), R.id.rl_price_chart, "field 'mRlPriceChart'");
        ((View) finder.findRequiredView(source, R.id.home_page_search_icon, "method 'searchHouse'")).setOnClickListener(new HomePageFragment$$ViewBinder$7(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_chart_top_left, "method 'showPriceActivity'")).setOnClickListener(new HomePageFragment$$ViewBinder$8(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_chart_top_right, "method 'showPriceActivity'")).setOnClickListener(new HomePageFragment$$ViewBinder$9(this, target));
    }

    /**
     * Clears the same 31 fields that bind set, in the same order. It does not remove the nine
     * click listeners, which stay on their views and keep their reference to the target.
     */
    @Override
    public void unbind(T target) {
        target.mScrollView = null;
        target.mTabBackgroundView = null;
        target.mTabFrameLayout = null;
        target.mChart = null;
        target.llSearchItem = null;
        target.rlSearchTop = null;
        target.mCitySelector = null;
        target.mCitySelectorItem = null;
        target.mHouseSearchBar = null;
        target.mBgSearchTop = null;
        target.mBgSearch = null;
        target.mHouseSearchTop = null;
        target.mHeadTabGridView = null;
        target.mIvPrompt = null;
        target.mPriceTitle = null;
        target.mPriceTabLeft = null;
        target.mPriceTabRight = null;
        target.mPriceDescLeft = null;
        target.mPriceDescRight = null;
        target.mPriceNumLeft = null;
        target.mPriceNumRight = null;
        target.mPriceNumRightUnit = null;
        target.mPriceNumLeftUnit = null;
        target.mPriceArticle = null;
        target.mPriceNewsIcon = null;
        target.mPriceDivider = null;
        target.mTabBuy = null;
        target.mTabRent = null;
        target.mTabOwner = null;
        target.mBottomLine = null;
        target.mRlPriceChart = null;
    }
}
