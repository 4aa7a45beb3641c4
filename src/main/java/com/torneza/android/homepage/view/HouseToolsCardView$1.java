/*
 * Opens the URL held in a tapped grid cell's tag through UrlSchemeUtils with the card's activity;
 * a null or empty tag does nothing.
 */
package com.torneza.android.homepage.view;

import android.text.TextUtils;
import android.view.View;

import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.MyGridLayout;

class HouseToolsCardView$1 implements MyGridLayout.OnItemClickListener {
    final HouseToolsCardView cardView;

    HouseToolsCardView$1(HouseToolsCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onItemClick(View view, int position) {
        String url = (String) view.getTag();
        if (!TextUtils.isEmpty(url)) {
            UrlSchemeUtils.openUrl(url, this.cardView.activity);
        }
    }
}
