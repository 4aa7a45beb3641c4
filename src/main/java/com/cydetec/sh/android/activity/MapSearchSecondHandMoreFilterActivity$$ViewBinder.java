package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of MapSearchSecondHandMoreFilterActivity (ButterKnife.bind).
 */
public class MapSearchSecondHandMoreFilterActivity$$ViewBinder<T extends MapSearchSecondHandMoreFilterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
        target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
        view = finder.findRequiredView(source, R.id.lv_group, "field 'mLvGroup'");
        target.mLvGroup = finder.castView(view, R.id.lv_group, "field 'mLvGroup'");
        view = finder.findRequiredView(source, R.id.lv_child, "field 'mLvChild'");
        target.mLvChild = finder.castView(view, R.id.lv_child, "field 'mLvChild'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
        target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    }

    @Override
    public void unbind(T target) {
        target.mBtnBack = null;
        target.mLvGroup = null;
        target.mLvChild = null;
        target.mBtnSure = null;
    }
}
