/*
 * Click listener for the card's bottom text. It extends ButterKnife's DebouncingOnClickListener,
 * which filters rapid repeat clicks before calling doClick, and doClick runs the card's
 * onSeeAllReviewsClicked.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityCommentCard$$ViewBinder$2 extends DebouncingOnClickListener {
    final CommunityCommentCard$$ViewBinder binder;
    final CommunityCommentCard target;

    CommunityCommentCard$$ViewBinder$2(CommunityCommentCard$$ViewBinder binder, CommunityCommentCard target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onSeeAllReviewsClicked();
    }
}
