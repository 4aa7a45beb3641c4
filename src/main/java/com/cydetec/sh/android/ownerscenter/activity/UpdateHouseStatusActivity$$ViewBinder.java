/*
 * Binds the single tv_back view of UpdateHouseStatusActivity into mTvBack and clears it on unbind;
 * no click handler is attached here.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of UpdateHouseStatusActivity (ButterKnife.bind).
 */
public class UpdateHouseStatusActivity$$ViewBinder<T extends UpdateHouseStatusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the field name in its message if tv_back is not in the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
        target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    }

    @Override
    public void unbind(T target) {
        target.mTvBack = null;
    }
}
