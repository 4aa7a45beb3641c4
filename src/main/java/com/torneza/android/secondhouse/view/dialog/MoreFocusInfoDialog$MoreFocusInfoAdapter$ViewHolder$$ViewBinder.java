/*
 * Fills a row ViewHolder's title and content TextViews from the row view, so getView can set texts
 * without searching the row again. The row layout must contain both ids or findRequiredView fails.
 * unbind nulls the two fields.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MoreFocusInfoDialog$MoreFocusInfoAdapter$ViewHolder$$ViewBinder<T extends MoreFocusInfoDialog$MoreFocusInfoAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvInfoTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755695, "field 'mTvInfoTitle'"), 2131755695, "field 'mTvInfoTitle'");
        target.mTvInfoContent = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755696, "field 'mTvInfoContent'"), 2131755696, "field 'mTvInfoContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvInfoTitle = null;
        target.mTvInfoContent = null;
    }
}
