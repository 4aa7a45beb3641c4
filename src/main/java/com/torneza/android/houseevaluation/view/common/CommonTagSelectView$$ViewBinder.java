/*
 * ButterKnife binder for the tag selector: bind fetches the title text view and the tag list view
 * by id into their fields, failing on a missing view, and unbind sets both fields back to null.
 */
package com.torneza.android.houseevaluation.view.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommonTagSelectView$$ViewBinder<T extends CommonTagSelectView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755197, "field 'mTvTitle'"), 2131755197, "field 'mTvTitle'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131755873, "field 'mRecyclerView'"), 2131755873, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mRecyclerView = null;
    }
}
