/*
 * Attaches a RentalHouseSupportViewHolder's name text view and icon image view to the row's views
 * by id in bind, requiring both to be present, and clears both fields in unbind.
 */
package com.torneza.android.rentalhouse.adapter;

import com.torneza.android.R;

import butterknife.ButterKnife;

public class RentalHouseSupportViewHolder$$ViewBinder<T extends RentalHouseSupportViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvName = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTvName'"), R.id.title_tv, "field 'mTvName'");
        target.mTvImage = finder.castView(finder.findRequiredView(source, R.id.img_support, "field 'mTvImage'"), R.id.img_support, "field 'mTvImage'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvImage = null;
    }
}
