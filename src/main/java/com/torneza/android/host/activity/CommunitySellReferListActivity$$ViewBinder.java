/*
 * Copies the views with ids mf_house_list and house_list_title_bar from the inflated layout into
 * the activity's filter-menu and title-bar fields, and clears both fields on unbind.
 * findRequiredView fails with the quoted field description if either id is missing.
 */
package com.torneza.android.host.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class CommunitySellReferListActivity$$ViewBinder<T extends CommunitySellReferListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mFilterMenuView = finder.castView((View) finder
                        .findRequiredView(source, R.id.mf_house_list, "field 'mFilterMenuView'"),
                R.id.mf_house_list, "field 'mFilterMenuView'");
        target.mTitleBar = finder.castView((View) finder
                        .findRequiredView(source, R.id.house_list_title_bar, "field 'mTitleBar'"),
                R.id.house_list_title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mFilterMenuView = null;
        target.mTitleBar = null;

    }
}
