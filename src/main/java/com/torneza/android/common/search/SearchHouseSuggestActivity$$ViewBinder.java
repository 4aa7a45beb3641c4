/*
 * Connects four views of a SearchHouseSuggestActivity to its fields through ButterKnife's Finder,
 * and clears those fields again in unbind.
 */
package com.torneza.android.common.search;

import android.view.View;

import com.torneza.android.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/** Binds the search page's title bar, new-house search frame, main area and card container. */
public class SearchHouseSuggestActivity$$ViewBinder<T extends SearchHouseSuggestActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout; the quoted field name
        // appears in that error.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        // castView converts the found view to the field's type and names the field if the types do
        // not match.
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.fl_newhouse_search, "field 'mFlNewhouseSearch'");
        target.mFlNewhouseSearch = finder.castView(view, R.id.fl_newhouse_search, "field 'mFlNewhouseSearch'");
        view = finder.findRequiredView(source, R.id.rl_main, "field 'mRlMain'");
        target.mRlMain = finder.castView(view, R.id.rl_main, "field 'mRlMain'");
        view = finder.findRequiredView(source, R.id.fl_card_container, "field 'mCardContainer'");
        target.mCardContainer = finder.castView(view, R.id.fl_card_container, "field 'mCardContainer'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after unbind stops the target from holding its old views.
        target.mTitleBar = null;
        target.mFlNewhouseSearch = null;
        target.mRlMain = null;
        target.mCardContainer = null;
    }
}
