/*
 * A click listener for the view stored in mBtnPublish. The debouncing base class filters rapid
 * repeated clicks and then calls doClick, which starts the fragment's publish step.
 */
package com.torneza.android.host.fragment;

class HostCommentEditFragment$$ViewBinder$4 extends butterknife.internal.DebouncingOnClickListener {
    private final HostCommentEditFragment$$ViewBinder binder;
    private final HostCommentEditFragment target;

    HostCommentEditFragment$$ViewBinder$4(HostCommentEditFragment$$ViewBinder viewBinder, HostCommentEditFragment t) {
        this.binder = viewBinder;
        this.target = t;
    }

    @Override
    public void doClick(android.view.View view) {
        this.target.onPublishButtonClicked();
    }
}
