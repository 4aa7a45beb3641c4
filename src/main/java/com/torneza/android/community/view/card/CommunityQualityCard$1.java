/*
 * Click listener that opens the stored URL in JsBridgeWebViewActivity with the card's context;
 * CommunityQualityCard attaches it to its footer only when that URL is non-empty.
 */
package com.torneza.android.community.view.card;

import com.torneza.android.webview.activity.JsBridgeWebViewActivity;

class CommunityQualityCard$1 implements android.view.View.OnClickListener {
    final CommunityQualityCard card;
    final String url;

    CommunityQualityCard$1(CommunityQualityCard card, String url) {
        this.card = card;
        this.url = url;
    }

    @Override
    public void onClick(android.view.View v) {
        JsBridgeWebViewActivity.open(this.card.getContext(), this.url);
    }
}
