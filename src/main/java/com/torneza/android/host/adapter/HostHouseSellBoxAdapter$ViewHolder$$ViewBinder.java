/*
 * Binds the four views of the sell box row holder by id through ButterKnife's Finder, and clears
 * them again in unbind. bind uses findRequiredView, so a layout missing any of these ids fails the
 * bind instead of leaving a field null; the field-name strings label that failure.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HostHouseSellBoxAdapter$ViewHolder$$ViewBinder<T extends HostHouseSellBoxAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mIvSellBox = finder.castView((View) finder.findRequiredView(source, R.id.iv_sell_box, "field 'mIvSellBox'"), R.id.iv_sell_box, "field 'mIvSellBox'");
        target.mTvSellBox = finder.castView((View) finder.findRequiredView(source, R.id.tv_sell_box, "field 'mTvSellBox'"), R.id.tv_sell_box, "field 'mTvSellBox'");
        target.mLlSellBox = finder.castView((View) finder.findRequiredView(source, R.id.ll_sell_box, "field 'mLlSellBox'"), R.id.ll_sell_box, "field 'mLlSellBox'");
        target.mIvRedMark = finder.castView((View) finder.findRequiredView(source, R.id.iv_red_mark, "field 'mIvRedMark'"), R.id.iv_red_mark, "field 'mIvRedMark'");
    }

    /**
     * Nulls every bound field so the holder no longer keeps references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mIvSellBox = null;
        target.mTvSellBox = null;
        target.mLlSellBox = null;
        target.mIvRedMark = null;
    }
}
