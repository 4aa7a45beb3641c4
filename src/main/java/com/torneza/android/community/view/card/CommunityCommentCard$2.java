/*
 * Handles a tap on the experience row by opening the captured item's URL in
 * JsBridgeWebViewActivity. Each bindExperience call attaches a new instance that holds that call's
 * item, which replaces the previous listener.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;

class CommunityCommentCard$2 implements View.OnClickListener {
    final CommunityCommentCard card;
    final NewCommunityDetailSecondPartBean.ExperiencesBean.Item item;

    CommunityCommentCard$2(CommunityCommentCard card, NewCommunityDetailSecondPartBean.ExperiencesBean.Item item) {
        this.card = card;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JsBridgeWebViewActivity.open(this.card.getContext(), this.item.getUrl());
    }
}
