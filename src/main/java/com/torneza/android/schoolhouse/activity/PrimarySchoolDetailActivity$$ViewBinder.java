/*
 * Links the four @Bind fields of PrimarySchoolDetailActivity to their views. bind looks up each id
 * in the source through ButterKnife's Finder, fails with the field name in the message if an id is
 * missing, and casts each view to the field's type. unbind sets the same four fields back to null
 * so the activity stops referring to the views.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class PrimarySchoolDetailActivity$$ViewBinder<T extends com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mRootLLContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'mRootLLContainer'"), R.id.ll_content, "field 'mRootLLContainer'");
        target.mEmptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyLayout'"), R.id.ll_empty, "field 'mEmptyLayout'");
        target.mRLContent = finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'mRLContent'"), R.id.rl_content, "field 'mRLContent'");
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.mt_title_bar, "field 'mTitleBar'"), R.id.mt_title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {

        target.mRootLLContainer = null;
        target.mEmptyLayout = null;
        target.mRLContent = null;
        target.mTitleBar = null;
    }
}
