package com.torneza.android.host.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the checking button. DebouncingOnClickListener drops rapid repeat taps and
 * forwards a single click to onButtonCheckingClick.
 */
class HostCommentShowFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final /* synthetic */ HostCommentShowFragment$$ViewBinder this$0;
    final /* synthetic */ HostCommentShowFragment val$target;

    HostCommentShowFragment$$ViewBinder$1(HostCommentShowFragment$$ViewBinder this$0, HostCommentShowFragment fragment) {
        this.this$0 = this$0;
        this.val$target = fragment;
    }

    @Override
    public void doClick(View p0) {
        this.val$target.onButtonCheckingClick(p0);
    }
}
