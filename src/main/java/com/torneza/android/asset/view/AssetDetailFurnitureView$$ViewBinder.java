/*
 * ButterKnife binder for the furniture card. bind finds each required view by resource id in the
 * source, casts it where the field type needs it and stores it in the card's fields. unbind nulls
 * the same three fields so the card no longer refers to those views.
 */
package com.torneza.android.asset.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AssetDetailFurnitureView$$ViewBinder<T extends AssetDetailFurnitureView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mCardTitleView = finder.castView((View) finder.findRequiredView(source, 2131755197, "field 'mCardTitleView'"), 2131755197, "field 'mCardTitleView'");
        target.mIntoMallView = (View) finder.findRequiredView(source, 2131756822, "field 'mIntoMallView'");
        target.mFurnitureList = finder.castView((View) finder.findRequiredView(source, 2131756823, "field 'mFurnitureList'"), 2131756823, "field 'mFurnitureList'");
    }

    @Override
    public void unbind(T target) {
        target.mCardTitleView = null;
        target.mIntoMallView = null;
        target.mFurnitureList = null;
    }
}
