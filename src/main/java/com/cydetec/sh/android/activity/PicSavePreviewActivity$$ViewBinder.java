/*
 * Fills PicSavePreviewActivity's pager, index and count labels, and save button in bind, and nulls
 * all four in unbind.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of PicSavePreviewActivity (ButterKnife.bind).
 */
public class PicSavePreviewActivity$$ViewBinder<T extends PicSavePreviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageBrowser, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.imageBrowser, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_index, "field 'mTvIndex'");
        target.mTvIndex = finder.castView(view, R.id.tv_index, "field 'mTvIndex'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
        target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mTvIndex = null;
        target.mTvNumber = null;
        target.mBtnSave = null;
    }
}
