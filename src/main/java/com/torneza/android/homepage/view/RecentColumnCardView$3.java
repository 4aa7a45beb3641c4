/*
 * Opens the full column list through the presenter when the clickable view in the card is tapped;
 * the card's context must be a BaseActivity.
 */
package com.torneza.android.homepage.view;

import android.view.View;

import com.torneza.middlewarelibrary.base.BaseActivity;

class RecentColumnCardView$3 implements View.OnClickListener {
    final RecentColumnCardView cardView;

    RecentColumnCardView$3(RecentColumnCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        this.cardView.presenter.openAllColumns((BaseActivity) this.cardView.context);
    }
}
