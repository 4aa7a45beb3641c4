/*
 * Fills PicSelectActivity's picture grid, send counter, preview and send buttons, and send bar in
 * bind, and clears them in unbind.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of PicSelectActivity (ButterKnife.bind).
 */
public class PicSelectActivity$$ViewBinder<T extends PicSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_picture, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_picture, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.tv_send_count, "field 'mTvSendCount'");
        target.mTvSendCount = finder.castView(view, R.id.tv_send_count, "field 'mTvSendCount'");
        view = finder.findRequiredView(source, R.id.btn_preview, "field 'mBtnPreview'");
        target.mBtnPreview = finder.castView(view, R.id.btn_preview, "field 'mBtnPreview'");
        view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend'");
        target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
        view = finder.findRequiredView(source, R.id.ll_send, "field 'mLlSend'");
        target.mLlSend = finder.castView(view, R.id.ll_send, "field 'mLlSend'");
    }

    @Override
    public void unbind(T target) {
        target.mGridView = null;
        target.mTvSendCount = null;
        target.mBtnPreview = null;
        target.mBtnSend = null;
        target.mLlSend = null;
    }
}
