/*
 * Handles a tap on a banner image. It reads the banner bean that the pager adapter stored as the
 * view's tag and opens its detail_url through JsBridgeWebViewActivity.open, using the card's
 * context.
 */
package com.torneza.android.host.view;

import android.view.View;

import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean$BannerBean;

class HostHouseOnSellBannerCard$1 implements View.OnClickListener {
    final HostHouseOnSellBannerCard card;

    HostHouseOnSellBannerCard$1(HostHouseOnSellBannerCard hostHouseOnSellBannerCard) {
        this.card = hostHouseOnSellBannerCard;
    }

    @Override
    public void onClick(View v) {
        HostManageHouseDetailBean$BannerBean bannerBean = (HostManageHouseDetailBean$BannerBean) v.getTag();
        // A view with no tag, or a banner with a null URL, makes the tap do nothing.
        if (bannerBean != null && bannerBean.detail_url != null) {
            JsBridgeWebViewActivity.open(card.getContext(), bannerBean.detail_url);
        }
    }
}
