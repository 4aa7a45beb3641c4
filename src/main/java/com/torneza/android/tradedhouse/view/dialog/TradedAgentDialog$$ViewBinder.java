/*
 * Wires four clickable views in the dialog's layout to its handler methods. The base binder binds
 * the shared views first. Each view is then looked up by resource id and given a debouncing
 * listener that calls one handler on the target. Unbinding only defers to the base class.
 */
package com.torneza.android.tradedhouse.view.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.common.dialog.BaseSingleAgentDialog$$ViewBinder;

public class TradedAgentDialog$$ViewBinder<T extends TradedAgentDialog> extends BaseSingleAgentDialog$$ViewBinder<T> {
    public TradedAgentDialog$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Runs first so the fields declared in the base dialog are bound before its click targets
        // are attached.
        super.bind(finder, target, source);
        ((View)finder.findRequiredView(source, 2131755206, "method \'onAgentIconClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAgentIconClicked();
            }
        });
        ((View)finder.findRequiredView(source, 2131755703, "method \'onMessageClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMessageClicked();
            }
        });
        ((View)finder.findRequiredView(source, 2131755704, "method \'onPhoneClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPhoneClicked();
            }
        });
        ((View)finder.findRequiredView(source, 2131755702, "method \'onIMClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIMClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // This binder keeps no fields of its own, so there is nothing extra to clear and the
        // listeners stay on the views.
        super.unbind(target);
    }
}
