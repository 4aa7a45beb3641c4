/*
 * ButterKnife binding for CommunityHouseListActivity. bind looks up the required title bar view in
 * source by its resource id and stores it in mTitleBar, and unbind sets that field back to null.
 */
package com.torneza.android.community.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class CommunityHouseListActivity$$ViewBinder<T extends CommunityHouseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
    }
}
