/*
 * Click listener that the binder attaches to the confirm-post view. DebouncingOnClickListener
 * filters rapid repeat taps and then calls doClick, which hands off to onConfirmPostClicked to
 * validate and submit the comment.
 */
package com.torneza.android.community.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityWriteCommentFragment$$ViewBinder$2 extends DebouncingOnClickListener {
    final CommunityWriteCommentFragment$$ViewBinder binder;
    final CommunityWriteCommentFragment target;

    CommunityWriteCommentFragment$$ViewBinder$2(CommunityWriteCommentFragment$$ViewBinder binder, CommunityWriteCommentFragment communityWriteCommentFragment) {
        this.binder = binder;
        this.target = communityWriteCommentFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onConfirmPostClicked();
    }
}
