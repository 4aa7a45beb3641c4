/*
 * Binds and releases the two view fields of the house list screen. bind looks up each required
 * view in the source by its id and casts it into the target field, and unbind sets both fields to
 * null so the views are no longer held.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

/**
 * xml绑定
 */
public class SecondHandHouseListActivity$$ViewBinder<T extends SecondHandHouseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not in the source, so bind has to run after the
        // layout holding these ids has been set.
        target.mFilterMenuView = finder.castView((View) finder.findRequiredView(source, R.id.mf_house_list, "field 'mFilterMenuView'"), R.id.mf_house_list, "field 'mFilterMenuView'");
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.house_list_title_bar, "field 'mTitleBar'"), R.id.house_list_title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mFilterMenuView = null;
        target.mTitleBar = null;
    }
}
