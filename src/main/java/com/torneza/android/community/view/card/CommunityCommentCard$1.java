/*
 * Handles a tap on the comment description by opening the URL from ConstHelper's
 * getDianpingRenzhengUrl. The card's context is cast to BaseActivity, so the card must be shown
 * inside one.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.util.UrlSchemeUtils;

class CommunityCommentCard$1 implements View.OnClickListener {
    final CommunityCommentCard card;

    CommunityCommentCard$1(CommunityCommentCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        UrlSchemeUtils.openUrl(ConstHelper.getInstance().getDianpingRenzhengUrl(), (BaseActivity) this.card.getContext());
    }
}
