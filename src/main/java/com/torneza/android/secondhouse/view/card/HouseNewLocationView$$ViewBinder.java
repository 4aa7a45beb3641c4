/*
 * Binds a HouseNewLocationView's map image, marker text views and description layout from a source
 * view, and releases them on unbind. The map image also gets a click listener that calls the
 * target's onLlLocationClicked.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class HouseNewLocationView$$ViewBinder<T extends HouseNewLocationView> implements ViewBinder<T> {


    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131756287, "field 'mIvLocation' and method 'onLlLocationClicked'");
        target.mIvLocation = finder.castView(view, 2131756287, "field 'mIvLocation'");
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
        // main-thread post, so rapid double taps reach the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is declared final in the signature so that this anonymous listener can
                // capture it.
                target.onLlLocationClicked();
            }
        });
        view = finder.findRequiredView(source, 2131756641, "field 'mMarkerTitle'");
        target.mMarkerTitle = finder.castView(view, 2131756641, "field 'mMarkerTitle'");
        view = finder.findRequiredView(source, 2131756642, "field 'mMarkerDesc'");
        target.mMarkerDesc = finder.castView(view, 2131756642, "field 'mMarkerDesc'");
        view = finder.findRequiredView(source, 2131756643, "field 'mOnlyHasTitle'");
        target.mOnlyHasTitle = finder.castView(view, 2131756643, "field 'mOnlyHasTitle'");
        view = finder.findRequiredView(source, 2131756640, "field 'mHasDescLyt'");
        target.mHasDescLyt = finder.castView(view, 2131756640, "field 'mHasDescLyt'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set during bind stays on the view.
        target.mIvLocation = null;
        target.mMarkerTitle = null;
        target.mMarkerDesc = null;
        target.mOnlyHasTitle = null;
        target.mHasDescLyt = null;
    }
}
