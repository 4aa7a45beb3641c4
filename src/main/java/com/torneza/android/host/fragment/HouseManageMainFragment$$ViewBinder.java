/*
 * Binds the six view fields of HouseManageMainFragment to views in the given source and clears
 * them again on unbind. For each field, bind looks up the view by its integer id with
 * findRequiredView, which fails with the quoted field description when no view matches. castView
 * then converts the view to the field's declared type. mDivider is declared as a plain View, so it
 * needs no cast.
 */
package com.torneza.android.host.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HouseManageMainFragment$$ViewBinder<T extends com.torneza.android.host.fragment.HouseManageMainFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mBackBtn = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, 2131755196, "field 'mBackBtn'"), 2131755196, "field 'mBackBtn'");
        target.mTitleTextView = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, 2131755197, "field 'mTitleTextView'"), 2131755197, "field 'mTitleTextView'");
        target.mAdvertBtn = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, 2131756465, "field 'mAdvertBtn'"), 2131756465, "field 'mAdvertBtn'");
        target.mArrowImg = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, 2131756385, "field 'mArrowImg'"), 2131756385, "field 'mArrowImg'");
        target.mDivider = (View) finder.findRequiredView(source, 2131755404, "field 'mDivider'");
        target.mTitleLyt = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131756464, "field 'mTitleLyt'"), 2131756464, "field 'mTitleLyt'");
    }

    @Override
    public void unbind(T target) {
        // Unbind nulls the same six fields that bind sets, so the fragment keeps no references to
        // the old view tree.
        target.mBackBtn = null;
        target.mTitleTextView = null;
        target.mAdvertBtn = null;
        target.mArrowImg = null;
        target.mDivider = null;
        target.mTitleLyt = null;
    }
}
