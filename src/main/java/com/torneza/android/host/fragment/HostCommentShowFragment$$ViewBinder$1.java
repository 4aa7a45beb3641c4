/*
 * A debounced click listener that ButterKnife attaches to the check button. It forwards the
 * clicked view to the fragment's onButtonCheckingClick; the binder reference is held but not read.
 */
package com.torneza.android.host.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HostCommentShowFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final HostCommentShowFragment$$ViewBinder binder;
    final HostCommentShowFragment target;

    HostCommentShowFragment$$ViewBinder$1(HostCommentShowFragment$$ViewBinder binder, HostCommentShowFragment fragment) {
        this.binder = binder;
        this.target = fragment;
    }

    @Override
    public void doClick(View p0) {
        this.target.onButtonCheckingClick(p0);
    }
}
