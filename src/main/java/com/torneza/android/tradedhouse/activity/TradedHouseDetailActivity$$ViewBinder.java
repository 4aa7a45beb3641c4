/*
 * Looks up five required views by id on bind and assigns them to the matching
 * TradedHouseDetailActivity fields: the content container, the scroll view, the title bar, the
 * bottom shadow and the bottom bar. It fails if any of them is missing, and clears all five fields
 * on unbind.
 */
package com.torneza.android.tradedhouse.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.torneza.android.R;

public class TradedHouseDetailActivity$$ViewBinder<T extends TradedHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLinearContainer'");
        target.mLinearContainer = finder.castView(view, R.id.ll_container, "field 'mLinearContainer'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.mytitlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.bottom_bar_shadow, "field 'mBottomBarShadow'");
        // mBottomBarShadow is a plain View, so the found view is assigned without castView.
        target.mBottomBarShadow = view;
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is nulled, so the activity keeps no view references after unbinding.
        target.mLinearContainer = null;
        target.mScrollView = null;
        target.mTitleBar = null;
        target.mBottomBarShadow = null;
        target.mLlBottom = null;
    }
}
