/*
 * Attaches AdviceAgentDialog's four click handlers to views found in the bound source, after the
 * parent binder has done its own binding. Each listener is ButterKnife's
 * DebouncingOnClickListener, so rapid repeated taps are dropped rather than running a handler
 * several times.
 */
package com.torneza.android.community.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.common.dialog.BaseSingleAgentDialog$$ViewBinder;

public class AdviceAgentDialog$$ViewBinder<T extends AdviceAgentDialog> extends BaseSingleAgentDialog$$ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails if the view is absent, and the description string is used only in
        // that error. The single local is reused for each view because the dialog keeps no
        // reference to them.
        view = (View) finder.findRequiredView(source, 2131755206, "method 'onAgentIconClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAgentIconClicked();
            }
        });
        view = (View) finder.findRequiredView(source, 2131755703, "method 'onMessageClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMessageClicked();
            }
        });
        view = (View) finder.findRequiredView(source, 2131755704, "method 'onPhoneClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPhoneClicked();
            }
        });
        view = (View) finder.findRequiredView(source, 2131755702, "method 'onIMClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIMClicked();
            }
        });
    }

    /**
     * Only delegates to the parent unbind. This binder assigns no fields on the target, so it has
     * nothing of its own to clear.
     */
    @Override
    public void unbind(T dialog) {
        super.unbind(dialog);
    }
}
