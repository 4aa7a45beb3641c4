/*
 * bind needs both ids in the row view: a missing one makes findRequiredView fail with the quoted
 * field name, and each found view is cast to its field's type; unbind nulls both fields.
 */
package com.torneza.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the suggestion row's name and alias views to the holder.
 */
public class HouseEvaListAadapter$ViewHolder$$ViewBinder<T extends HouseEvaListAadapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.torneza.android.R.id.tv_list_item_name, "field 'name'");
        target.name = finder.castView(view, com.torneza.android.R.id.tv_list_item_name, "field 'name'");
        view = finder.findRequiredView(source, com.torneza.android.R.id.tv_list_item_align_name, "field 'align_name'");
        target.align_name = finder.castView(view, com.torneza.android.R.id.tv_list_item_align_name, "field 'align_name'");
    }

    @Override
    public void unbind(T target) {
        // Clearing them lets the holder release the row's text views.
        target.name = null;
        target.align_name = null;
    }
}
