/*
 * Lets ButterKnife attach a MoreHouseInfoActivity's title text, content list and close button.
 * bind must run after the layout exists, because every lookup is required.
 */
package com.torneza.android.common.detail.activity;

import android.view.View;

import com.torneza.android.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the screen's title and list, and its close button to onCloseButtonClicked.
 */
public class MoreHouseInfoActivity$$ViewBinder<T extends MoreHouseInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws when its id is missing from source, and the description string names
        // the field in the message.
        View view = finder.findRequiredView(source, R.id.tv_common_title_text, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_common_title_text, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.lv_more_info, "field 'mLvContent'");
        target.mLvContent = finder.castView(view, R.id.lv_more_info, "field 'mLvContent'");
        // The close view is bound for its click only and stored in no field, so unbind leaves it
        // out.
        view = finder.findRequiredView(source, R.id.tv_common_title_close, "method 'onCloseButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLvContent = null;
    }
}
