/*
 * Connects the update-house-status holder's two message texts, loading bar and layout to their
 * fields by id, and unbind returns the same four fields to null.
 */
package com.cydetec.sh.android.ownerscenter.holder;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of UpdateHouseStatusHolder (ButterKnife.bind).
 */
public class UpdateHouseStatusHolder$$ViewBinder<T extends UpdateHouseStatusHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Any of the four ids missing from source, or a view of another type, makes bind throw,
        // naming the field.
        view = finder.findRequiredView(source, R.id.tv_message1, "field 'mTvMessage1'");
        target.mTvMessage1 = finder.castView(view, R.id.tv_message1, "field 'mTvMessage1'");
        view = finder.findRequiredView(source, R.id.tv_message2, "field 'mTvMessage2'");
        target.mTvMessage2 = finder.castView(view, R.id.tv_message2, "field 'mTvMessage2'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
        target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
        view = finder.findRequiredView(source, R.id.ll_update_house, "field 'mLlUpdateHouse'");
        target.mLlUpdateHouse = finder.castView(view, R.id.ll_update_house, "field 'mLlUpdateHouse'");
    }

    @Override
    public void unbind(T target) {
        // A field bound above but not cleared here would keep its view after unbind.
        target.mTvMessage1 = null;
        target.mTvMessage2 = null;
        target.mPbLoading = null;
        target.mLlUpdateHouse = null;
    }
}
