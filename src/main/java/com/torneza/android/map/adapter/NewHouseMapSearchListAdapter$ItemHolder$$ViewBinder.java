/*
 * Binds the four views of a row to NewHouseMapSearchListAdapter$ItemHolder. ButterKnife finds this
 * binder when ButterKnife.bind is called on that holder. bind finds and casts each id from the
 * source view, and unbind nulls the same fields.
 */
package com.torneza.android.map.adapter;

import android.view.View;

import com.torneza.android.R;

public class NewHouseMapSearchListAdapter$ItemHolder$$ViewBinder<T extends NewHouseMapSearchListAdapter$ItemHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field when the id is missing, so the
        // bound layout must define all four ids.
        view = finder.findRequiredView(source, R.id.search_history, "field 'mHistoryIcon'");
        target.mHistoryIcon = finder.castView(view, R.id.search_history, "field 'mHistoryIcon'");
        view = finder.findRequiredView(source, R.id.search_name, "field 'mResultName'");
        target.mResultName = finder.castView(view, R.id.search_name, "field 'mResultName'");
        view = finder.findRequiredView(source, R.id.search_subname, "field 'mResultSubName'");
        target.mResultSubName = finder.castView(view, R.id.search_subname, "field 'mResultSubName'");
        view = finder.findRequiredView(source, R.id.tv_house_count, "field 'mHouseCount'");
        target.mHouseCount = finder.castView(view, R.id.tv_house_count, "field 'mHouseCount'");
    }

    /**
     * Clearing the fields releases the row views that the holder referenced.
     */
    @Override
    public void unbind(T target) {
        target.mHistoryIcon = null;
        target.mResultName = null;
        target.mResultSubName = null;
        target.mHouseCount = null;
    }
}
