/*
 * Fills PicPreviewActivity's seven view fields in bind and nulls them in unbind, so an activity
 * must be bound before it touches them.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of PicPreviewActivity (ButterKnife.bind).
 */
public class PicPreviewActivity$$ViewBinder<T extends PicPreviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
        target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_index, "field 'mTvIndex'");
        target.mTvIndex = finder.castView(view, R.id.tv_index, "field 'mTvIndex'");
        view = finder.findRequiredView(source, R.id.btn_select, "field 'mBtnSelect'");
        target.mBtnSelect = finder.castView(view, R.id.btn_select, "field 'mBtnSelect'");
        view = finder.findRequiredView(source, R.id.imageBrowser, "field 'mMyViewPager'");
        target.mMyViewPager = finder.castView(view, R.id.imageBrowser, "field 'mMyViewPager'");
        view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend'");
        target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
        view = finder.findRequiredView(source, R.id.tv_send_count, "field 'mTvSendCount'");
        target.mTvSendCount = finder.castView(view, R.id.tv_send_count, "field 'mTvSendCount'");
    }

    @Override
    public void unbind(T target) {
        target.mBtnBack = null;
        target.mTvNumber = null;
        target.mTvIndex = null;
        target.mBtnSelect = null;
        target.mMyViewPager = null;
        target.mBtnSend = null;
        target.mTvSendCount = null;
    }
}
