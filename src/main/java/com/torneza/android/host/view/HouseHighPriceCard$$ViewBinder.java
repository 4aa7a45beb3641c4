/*
 * Binds the price-advice card's unit-price block, unit-price text, button, titles and the
 * container for the embedded similar-house card to the card's fields. No click listeners are set
 * here; the card attaches its own. `unbind` nulls all six fields.
 */
package com.torneza.android.host.view;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HouseHighPriceCard$$ViewBinder<T extends HouseHighPriceCard> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        // `findRequiredView` throws with the field name if the layout lacks the id, and `castView`
        // checks the view against the field's type.
        target.mRlUnitPrice = finder.castView(finder.findRequiredView(source, R.id.rl_unit_price, "field 'mRlUnitPrice'"), R.id.rl_unit_price, "field 'mRlUnitPrice'");
        target.mTvUnitPrice = finder.castView(finder.findRequiredView(source, R.id.tv_unit_price, "field 'mTvUnitPrice'"), R.id.tv_unit_price, "field 'mTvUnitPrice'");
        target.mTvButton = finder.castView(finder.findRequiredView(source, R.id.tv_button, "field 'mTvButton'"), R.id.tv_button, "field 'mTvButton'");
        target.mTvHeadTitle = finder.castView(finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'"), R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'"), R.id.tv_sub_title, "field 'mTvSubTitle'");
        target.mLlNoShowReason = finder.castView(finder.findRequiredView(source, R.id.ll_no_show_reason, "field 'mLlNoShowReason'"), R.id.ll_no_show_reason, "field 'mLlNoShowReason'");
    }

    @Override
    public void unbind(T target) {
        // Fields are released in the same set that `bind` assigned, leaving the card without view
        // references.
        target.mRlUnitPrice = null;
        target.mTvUnitPrice = null;
        target.mTvButton = null;
        target.mTvHeadTitle = null;
        target.mTvSubTitle = null;
        target.mLlNoShowReason = null;
    }
}
