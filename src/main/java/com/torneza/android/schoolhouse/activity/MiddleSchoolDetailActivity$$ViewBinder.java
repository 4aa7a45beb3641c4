/*
 * Binds the four view fields of MiddleSchoolDetailActivity. bind looks up each required view by id
 * in source, casts it to the field's type and assigns it. unbind sets the same fields back to null
 * so the activity stops holding the views. The quoted field name goes into the error Butter Knife
 * raises when a required view is missing.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class MiddleSchoolDetailActivity$$ViewBinder<T extends MiddleSchoolDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRootLLContainer = finder.castView((View) finder.findRequiredView(source, R.id.rootLLContainer, "field 'mRootLLContainer'"), R.id.rootLLContainer, "field 'mRootLLContainer'");
        target.mEmptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.emptyLayout, "field 'mEmptyLayout'"), R.id.emptyLayout, "field 'mEmptyLayout'");
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.myTitleBar, "field 'mTitleBar'"), R.id.myTitleBar, "field 'mTitleBar'");
        target.mRLContent = finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'mRLContent'"), R.id.rl_content, "field 'mRLContent'");
    }

    @Override
    public void unbind(T target) {
        target.mRootLLContainer = null;
        target.mEmptyLayout = null;
        target.mTitleBar = null;
        target.mRLContent = null;
    }
}
