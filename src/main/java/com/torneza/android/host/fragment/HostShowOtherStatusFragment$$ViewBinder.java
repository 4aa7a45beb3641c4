/*
 * Binds the fragment's views and its item-click handler. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. It attaches one debounced click
 * listener that calls onHouseItemClicked. unbind clears the view fields.
 */
package com.torneza.android.host.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * auto generated viewBinder source file don't modify
 */
public class HostShowOtherStatusFragment$$ViewBinder<T extends com.torneza.android.host.fragment.HostShowOtherStatusFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every field below must exist in the inflated view. castView converts the view
        // to the field's declared type.
        target.mIvHouseImg = finder.castView((android.view.View) finder.findRequiredView(source, 2131755279, "field 'mIvHouseImg'"), 2131755279, "field 'mIvHouseImg'");
        target.mTvPrice = finder.castView((android.view.View) finder.findRequiredView(source, 2131755689, "field 'mTvPrice'"), 2131755689, "field 'mTvPrice'");
        target.mTvHouseName = finder.castView((android.view.View) finder.findRequiredView(source, 2131756469, "field 'mTvHouseName'"), 2131756469, "field 'mTvHouseName'");
        target.mTvHouseState = finder.castView((android.view.View) finder.findRequiredView(source, 2131755280, "field 'mTvHouseState'"), 2131755280, "field 'mTvHouseState'");
        target.mTvGuaPaiTime = finder.castView((android.view.View) finder.findRequiredView(source, 2131756519, "field 'mTvGuaPaiTime'"), 2131756519, "field 'mTvGuaPaiTime'");
        target.mLlNoShow = finder.castView((android.view.View) finder.findRequiredView(source, 2131756563, "field 'mLlNoShow'"), 2131756563, "field 'mLlNoShow'");
        target.mTvNoShowTitle = finder.castView((android.view.View) finder.findRequiredView(source, 2131756564, "field 'mTvNoShowTitle'"), 2131756564, "field 'mTvNoShowTitle'");
        target.mTvPriceUnit = finder.castView((android.view.View) finder.findRequiredView(source, 2131756134, "field 'mTvPriceUnit'"), 2131756134, "field 'mTvPriceUnit'");
        target.mLlBottomContact = finder.castView((android.view.View) finder.findRequiredView(source, 2131756467, "field 'mLlBottomContact'"), 2131756467, "field 'mLlBottomContact'");
        // The clickable view is not stored on the target. Only its listener is set, and that
        // listener forwards to the fragment's package-private handler.
        View view;
        view = (View) finder.findRequiredView(source, 2131755997, "method 'onHouseItemClicked'");
        // DebouncingOnClickListener drops a second click that comes in quick succession, so a
        // double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onHouseItemClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listener stays on its view and still refers
        // to the target.
        target.mIvHouseImg = null;
        target.mTvPrice = null;
        target.mTvHouseName = null;
        target.mTvHouseState = null;
        target.mTvGuaPaiTime = null;
        target.mLlNoShow = null;
        target.mTvNoShowTitle = null;
        target.mTvPriceUnit = null;
        target.mLlBottomContact = null;
    }
}
