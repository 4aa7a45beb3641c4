/*
 * Click handler for the strategy card's bottom text. It opens the strategy's detail URL in
 * JsBridgeWebViewActivity and records the visit in user history. It uploads a located event only
 * when the card's digTag is non-empty.
 */
package com.torneza.android.community.view.card;

import com.torneza.android.community.model.CommunityStrategyBean;
import com.torneza.android.homepage.util.UserHistoryCacheHelper;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class CommunityStrategyCard$1 implements android.view.View.OnClickListener {
    final CommunityStrategyCard card;
    final CommunityStrategyBean bean;

    CommunityStrategyCard$1(CommunityStrategyCard card, CommunityStrategyBean communityStrategyBean) {
        this.card = card;
        this.bean = communityStrategyBean;
    }

    @Override
    public void onClick(android.view.View v) {
        JsBridgeWebViewActivity.open(this.card.getContext(), this.bean.getDetail_url());
        // source is read from the card at click time, so it is whatever bindWithSource last
        // stored, or null if bindWithSource was never called.
        UserHistoryCacheHelper.addStrategyRecord(this.bean.getId(), this.card.source, this.bean.getDetail_url());
        if (!android.text.TextUtils.isEmpty(this.card.digTag)) {
            DigUploadHelper.uploadLocatedEventWithExtra(this.card.digTag, this.bean.getDetail_url());
        }
    }
}
