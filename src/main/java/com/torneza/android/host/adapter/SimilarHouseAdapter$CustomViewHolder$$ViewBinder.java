/*
 * Binds and unbinds the six view fields of a similar-house row holder through ButterKnife. bind
 * finds each id in the source, casts the view to the field's type and assigns it. unbind sets all
 * six fields back to null so the holder no longer keeps the row's views.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class SimilarHouseAdapter$CustomViewHolder$$ViewBinder<T extends SimilarHouseAdapter$CustomViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field name in its message, so
        // any row layout given to this holder must contain all six ids.
        view = (View) finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
        target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        view = (View) finder.findRequiredView(source, R.id.tv_community, "field 'mTvCommunity'");
        target.mTvCommunity = finder.castView(view, R.id.tv_community, "field 'mTvCommunity'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
        target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_unit_price, "field 'mTvUnitPrice'");
        target.mTvUnitPrice = finder.castView(view, R.id.tv_unit_price, "field 'mTvUnitPrice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views until the next
        // bind.
        target.mIvPic = null;
        target.mTvDesc = null;
        target.mTvType = null;
        target.mTvCommunity = null;
        target.mTvTotalPrice = null;
        target.mTvUnitPrice = null;
    }
}
