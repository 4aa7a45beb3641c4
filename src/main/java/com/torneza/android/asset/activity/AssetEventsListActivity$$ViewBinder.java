/*
 * Binds the single required title bar view for AssetEventsListActivity: bind finds it by numeric
 * id, casts it to MyTitleBar and stores it in mTitleBar, and unbind sets that field back to null.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class AssetEventsListActivity$$ViewBinder<T extends AssetEventsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
        target.mTitleBar = (MyTitleBar) finder.castView(view, 2131755209, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
    }
}
