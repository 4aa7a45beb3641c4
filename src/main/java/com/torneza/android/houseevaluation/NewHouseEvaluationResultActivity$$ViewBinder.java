/*
 * Connects five views of the evaluation result layout to the activity's fields. bind looks each id
 * up in source as a required view and casts it to the field's type. unbind sets the same five
 * fields back to null.
 */
package com.torneza.android.houseevaluation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyScrollView;

public class NewHouseEvaluationResultActivity$$ViewBinder<T extends NewHouseEvaluationResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field description passed with each id is what ButterKnife reports in its error when
        // that id is missing from the layout.
        target.mTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mScrollView = (MyScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
        target.mContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mContainer'"), R.id.ll_container, "field 'mContainer'");
        target.mBottomContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_container, "field 'mBottomContainer'"), R.id.ll_bottom_container, "field 'mBottomContainer'");
        target.mLytNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data_view, "field 'mLytNoData'"), R.id.ll_no_data_view, "field 'mLytNoData'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views once unbinding happens.
        target.mTitleBar = null;
        target.mScrollView = null;
        target.mContainer = null;
        target.mBottomContainer = null;
        target.mLytNoData = null;
    }
}
