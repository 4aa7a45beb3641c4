/*
 * Fills the activity's title-bar field from the view with id title_bar when bound and sets it back
 * to null on unbind; a missing view is reported with the quoted field name.
 */
package com.torneza.android.host.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class CommunitySoldReferListActivity$$ViewBinder<T extends CommunitySoldReferListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTitleBar = finder.castView((View) finder
                        .findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"),
                R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;

    }
}
