/*
 * Binds the card's seven view fields from its inflated layout by view id, and clears them again on
 * unbind.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.HorizontalListView;

public class SurroundingFacilityCard$$ViewBinder<T extends SurroundingFacilityCard> implements ButterKnife.ViewBinder<T> {
    public SurroundingFacilityCard$$ViewBinder() {
    }

    /**
     * Each lookup uses findRequiredView, so a missing view stops binding with an error naming the
     * quoted field. The castView call checks that the found view has the field's widget type.
     * mMapClick is kept as a plain View, so it needs no cast.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755197, "field \'mTvTitle\'"), 2131755197, "field \'mTvTitle\'");
        target.mLvTab = (HorizontalListView)finder.castView((View)finder.findRequiredView(source, 2131755911, "field \'mLvTab\'"), 2131755911, "field \'mLvTab\'");
        target.mFlMap = (FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131755797, "field \'mFlMap\'"), 2131755797, "field \'mFlMap\'");
        target.mTvAddress = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755913, "field \'mTvAddress\'"), 2131755913, "field \'mTvAddress\'");
        target.mLvDesc = (ListView)finder.castView((View)finder.findRequiredView(source, 2131755916, "field \'mLvDesc\'"), 2131755916, "field \'mLvDesc\'");
        target.mTvDesc = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755701, "field \'mTvDesc\'"), 2131755701, "field \'mTvDesc\'");
        target.mMapClick = (View)finder.findRequiredView(source, 2131755915, "field \'mMapClick\'");
    }

    /**
     * Nulls every field that bind set, so the card holds no views from the layout after unbinding.
     */
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLvTab = null;
        target.mFlMap = null;
        target.mTvAddress = null;
        target.mLvDesc = null;
        target.mTvDesc = null;
        target.mMapClick = null;
    }
}
