/*
 * Wires OwnerHouseListActivityV2's pager, tab indicator and phone number row into the activity's
 * fields and sends clicks on that row to onClick(View); unbind clears the three fields again.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of OwnerHouseListActivityV2 (ButterKnife.bind).
 */
public class OwnerHouseListActivityV2$$ViewBinder<T extends OwnerHouseListActivityV2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.owner_fragment, "field 'fragmentPager'");
        target.fragmentPager = finder.castView(view, R.id.owner_fragment, "field 'fragmentPager'");
        view = finder.findRequiredView(source, R.id.tab_indicator, "field 'tab_indicator'");
        target.tab_indicator = finder.castView(view, R.id.tab_indicator, "field 'tab_indicator'");
        view = finder.findRequiredView(source, R.id.phone_number_layout, "field 'phoneNumberLayout'");
        target.phoneNumberLayout = finder.castView(view, R.id.phone_number_layout, "field 'phoneNumberLayout'");
        // phone_number_layout is looked up a second time, for its click; the view is the one
        // already stored in phoneNumberLayout.
        view = finder.findRequiredView(source, R.id.phone_number_layout, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after the screen is gone drops the activity's references to its
        // views; listeners on them are left in place.
        target.fragmentPager = null;
        target.tab_indicator = null;
        target.phoneNumberLayout = null;
    }
}
