/*
 * Connects each view field of SchoolAreaMapActivity to the view with its resource id, and clears
 * those fields again. bind looks up every id in the given source, casts the view to the field's
 * type and stores it on the target. unbind sets the same eight fields back to null, so any change
 * to one method must be matched in the other.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class SchoolAreaMapActivity$$ViewBinder<T extends com.torneza.android.schoolhouse.activity.SchoolAreaMapActivity> implements ViewBinder<T> {
    /**
     * Clears every field that bind fills, so the target no longer holds the views after unbinding.
     */
    @Override
    public void unbind(T target) {

        target.ivPop = null;

        target.rootView = null;

        target.llBottomList = null;

        target.tvDes = null;

        target.ivClose = null;

        target.lvPopList = null;

        target.mTitleBar = null;

        target.photoView = null;
    }

    /**
     * The quoted field name passed with each id is only used in the error ButterKnife raises when
     * the source has no view with that id or the view has the wrong type.
     */
    @Override
    public void bind(final Finder finder, T target, Object source) {

        // One local is reused for every lookup; each found view is cast straight into its field
        // before the next lookup.
        View view;

        view = finder.findRequiredView(source, R.id.iv_schoolarea_pop, "field 'ivPop'");
        target.ivPop = finder.castView(view, R.id.iv_schoolarea_pop, "field 'ivPop'");

        view = finder.findRequiredView(source, R.id.fl_root_view, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.fl_root_view, "field 'rootView'");

        view = finder.findRequiredView(source, R.id.ll_school_area_bottomlist, "field 'llBottomList'");
        target.llBottomList = finder.castView(view, R.id.ll_school_area_bottomlist, "field 'llBottomList'");

        view = finder.findRequiredView(source, R.id.tv_school_area_des, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tv_school_area_des, "field 'tvDes'");

        view = finder.findRequiredView(source, R.id.iv_schoolarea_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_schoolarea_close, "field 'ivClose'");

        view = finder.findRequiredView(source, R.id.lv_schoolarea_list, "field 'lvPopList'");
        target.lvPopList = finder.castView(view, R.id.lv_schoolarea_list, "field 'lvPopList'");

        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");

        view = finder.findRequiredView(source, R.id.photoview_schoolarea, "field 'photoView'");
        target.photoView = finder.castView(view, R.id.photoview_schoolarea, "field 'photoView'");

    }
}
