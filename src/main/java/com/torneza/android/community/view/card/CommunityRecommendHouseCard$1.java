/*
 * Item click handler for the first recommended-house list; it opens the tapped house's schema
 * through UrlSchemeUtils. The card's context is cast to BaseActivity, so the card must be hosted
 * in one or the cast throws. The position and viewType arguments are ignored.
 */
package com.torneza.android.community.view.card;

import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.secondhouse.bean.newbean.SimpleHouseListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.util.UrlSchemeUtils;

class CommunityRecommendHouseCard$1 implements OnRVItemClickListener<SimpleHouseListBean> {
    final CommunityRecommendHouseCard card;

    CommunityRecommendHouseCard$1(CommunityRecommendHouseCard card) {
        this.card = card;
    }

    @Override
    public void onItemClick(SimpleHouseListBean data, int position, int viewType) {
        SimpleHouseListBean item = data;
        UrlSchemeUtils.openUrl(item.getSchema(), (BaseActivity) this.card.getContext());
    }
}
