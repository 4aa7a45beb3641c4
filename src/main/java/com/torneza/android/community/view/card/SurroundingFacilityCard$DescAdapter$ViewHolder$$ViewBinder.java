/*
 * Binds the text view and the divider of one description row holder, and clears both on unbind.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SurroundingFacilityCard$DescAdapter$ViewHolder$$ViewBinder<T extends SurroundingFacilityCard.DescAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public SurroundingFacilityCard$DescAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * The divider is kept as a plain View without a cast, because the adapter only changes its
     * visibility.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvDesc = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755701, "field \'mTvDesc\'"), 2131755701, "field \'mTvDesc\'");
        target.mDivider = (View)finder.findRequiredView(source, 2131755399, "field \'mDivider\'");
    }

    public void unbind(T target) {
        target.mTvDesc = null;
        target.mDivider = null;
    }
}
