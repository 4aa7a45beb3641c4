/*
 * Handles cover image taps by parsing the position string the adapter sends back into an int and
 * passing it to openColumn with the card's context, which must be a BaseActivity.
 */
package com.torneza.android.homepage.view;

import android.view.View;

import com.torneza.android.common.view.OnRecyclerViewItemClickListener;
import com.torneza.middlewarelibrary.base.BaseActivity;

class RecentColumnCardView$2 implements OnRecyclerViewItemClickListener {
    final RecentColumnCardView cardView;

    RecentColumnCardView$2(RecentColumnCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onItemClick(View view, String data) {
        this.cardView.presenter.openColumn((BaseActivity) this.cardView.context, Integer.parseInt(data));
    }
}
