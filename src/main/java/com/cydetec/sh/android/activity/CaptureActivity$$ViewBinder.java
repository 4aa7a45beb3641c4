/*
 * Fills six view fields of a CaptureActivity from the given source, and clears them again, using
 * ButterKnife's find-then-cast step for each field.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of CaptureActivity (ButterKnife.bind).
 */
public class CaptureActivity$$ViewBinder<T extends CaptureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // source, and castView fails with it when the view's type does not fit the field; either
        // way a layout change shows up here, at bind time.
        view = finder.findRequiredView(source, R.id.capture_preview, "field 'mCapturePreview'");
        target.mCapturePreview = finder.castView(view, R.id.capture_preview, "field 'mCapturePreview'");
        view = finder.findRequiredView(source, R.id.capture_scan_line, "field 'mCaptureScanLine'");
        target.mCaptureScanLine = finder.castView(view, R.id.capture_scan_line, "field 'mCaptureScanLine'");
        view = finder.findRequiredView(source, R.id.capture_crop_layout, "field 'mCropLayout'");
        target.mCropLayout = finder.castView(view, R.id.capture_crop_layout, "field 'mCropLayout'");
        view = finder.findRequiredView(source, R.id.capture_containter, "field 'mCaptureContainer'");
        target.mCaptureContainer = finder.castView(view, R.id.capture_containter, "field 'mCaptureContainer'");
        // The field is filled from the view whose id is ttt; if the layout renames that id, this
        // line and the one below must change with it.
        view = finder.findRequiredView(source, R.id.ttt, "field 'mTvUrl'");
        target.mTvUrl = finder.castView(view, R.id.ttt, "field 'mTvUrl'");
        view = finder.findRequiredView(source, R.id.rescan, "field 'mBtnRescan'");
        target.mBtnRescan = finder.castView(view, R.id.rescan, "field 'mBtnRescan'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops this activity's references to the views; the target must not
        // use them after unbind.
        target.mCapturePreview = null;
        target.mCaptureScanLine = null;
        target.mCropLayout = null;
        target.mCaptureContainer = null;
        target.mTvUrl = null;
        target.mBtnRescan = null;
    }
}
