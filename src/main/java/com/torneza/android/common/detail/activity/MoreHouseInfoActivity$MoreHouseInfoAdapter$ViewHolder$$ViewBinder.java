/*
 * Attaches a MoreHouseInfoAdapter ViewHolder's title and content views, looked up from whatever
 * source the finder searches.
 */
package com.torneza.android.common.detail.activity;

import android.view.View;

import com.torneza.android.R;

import butterknife.ButterKnife;

/**
 * Binds a row holder's title and content views.
 */
public class MoreHouseInfoActivity$MoreHouseInfoAdapter$ViewHolder$$ViewBinder<T extends MoreHouseInfoActivity.MoreHouseInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Both views are required, so a row layout missing either id makes bind throw.
        View view = finder.findRequiredView(source, R.id.tv_more_house_info_item_title, "field 'mTvInfoTitle'");
        target.mTvInfoTitle = finder.castView(view, R.id.tv_more_house_info_item_title, "field 'mTvInfoTitle'");
        view = finder.findRequiredView(source, R.id.tv_more_house_info_item_content, "field 'mTvInfoContent'");
        target.mTvInfoContent = finder.castView(view, R.id.tv_more_house_info_item_content, "field 'mTvInfoContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvInfoTitle = null;
        target.mTvInfoContent = null;
    }
}
