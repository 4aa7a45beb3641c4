/*
 * Forwards a tap on any row of the card's review list to the card's onItemClicked. The parent, row
 * view, position and id are all ignored, so every row leads to the same handler.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.AdapterView;

class CommunityCommentCard$$ViewBinder$1 implements AdapterView.OnItemClickListener {
    final CommunityCommentCard$$ViewBinder binder;
    final CommunityCommentCard target;

    CommunityCommentCard$$ViewBinder$1(CommunityCommentCard$$ViewBinder binder, CommunityCommentCard target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.target.onItemClicked();
    }
}
