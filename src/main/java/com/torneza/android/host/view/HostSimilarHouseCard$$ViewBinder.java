/*
 * Binds the similar-house card's tab labels, "check all" label, house list and empty view to the
 * card's fields, and routes taps on the first three to the card's handlers. Each view is looked up
 * once through ButterKnife's Finder and then cast. The same `View` object is reused to set both
 * the field and its click listener. `unbind` clears every field that `bind` set.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class HostSimilarHouseCard$$ViewBinder<T extends HostSimilarHouseCard> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the exception that `findRequiredView` throws when
        // the layout lacks this id, so a renamed id fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.tv_same_community, "field 'mTvSameCommunity' and method 'onSameCommunityTagClicked'");
        target.mTvSameCommunity = finder.castView(view, R.id.tv_same_community, "field 'mTvSameCommunity'");
        // The debouncing listener drops a tap that arrives while a previous tap is still being
        // handled, so a quick double tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSameCommunityTagClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_surrounding_community, "field 'mTvSurroundingCommunity' and method 'onSurrondingCommunityTagClicked'");
        target.mTvSurroundingCommunity = finder.castView(view, R.id.tv_surrounding_community, "field 'mTvSurroundingCommunity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSurrondingCommunityTagClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'onCheckAllClicked'");
        target.mTvCheckAll = finder.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckAllClicked();
            }
        });

        // These two views get no listener, so lookup and cast happen in one expression.
        target.mRvRecyclerContainer = finder.castView(finder.findRequiredView(source, R.id.rv_recycler_container, "field 'mRvRecyclerContainer'"), R.id.rv_recycler_container, "field 'mRvRecyclerContainer'");
        target.mLlEmptyView = finder.castView(finder.findRequiredView(source, R.id.ll_empty_view, "field 'mLlEmptyView'"), R.id.ll_empty_view, "field 'mLlEmptyView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the view references lets the view hierarchy be released while the card object
        // itself lives on.
        target.mTvSameCommunity = null;
        target.mTvSurroundingCommunity = null;
        target.mTvCheckAll = null;
        target.mRvRecyclerContainer = null;
        target.mLlEmptyView = null;
    }

}
