/*
 * Binds the view with id mytitlebar to TradedHosueListActivity.mTitleBar, failing at bind time if
 * the layout lacks that view, and clears the field again on unbind.
 */
package com.torneza.android.tradedhouse.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.torneza.android.R;

public class TradedHosueListActivity$$ViewBinder<T extends TradedHosueListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.mytitlebar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
    }
}
