/*
 * Connects a RentalHousePayWayViewHolder's four text-view fields to the views in its row. bind
 * looks up each id in the source with findRequiredView and casts it to the field type, and unbind
 * clears the same four fields.
 */
package com.torneza.android.rentalhouse.adapter;

import com.torneza.android.R;

import butterknife.ButterKnife;

public class RentalHousePayWayViewHolder$$ViewBinder<T extends RentalHousePayWayViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is used in the error reported when the id is not found in the row
        // or the view cannot be cast to the field's type.
        target.mTvLeftText = finder.castView(finder.findRequiredView(source, R.id.left_text, "field 'mTvLeftText'"), R.id.left_text, "field 'mTvLeftText'");
        target.mTvRightText = finder.castView(finder.findRequiredView(source, R.id.right_text, "field 'mTvRightText'"), R.id.right_text, "field 'mTvRightText'");
        target.mTvSubText = finder.castView(finder.findRequiredView(source, R.id.sub_text, "field 'mTvSubText'"), R.id.sub_text, "field 'mTvSubText'");
        target.mTvDivide = finder.castView(finder.findRequiredView(source, R.id.divide, "field 'mTvDivide'"), R.id.divide, "field 'mTvDivide'");
    }

    @Override
    public void unbind(T target) {
        target.mTvLeftText = null;
        target.mTvRightText = null;
        target.mTvSubText = null;
        target.mTvDivide = null;
    }
}
