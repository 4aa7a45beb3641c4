/*
 * Forwards a subscribe button tap to the presenter's subscribeColumn with the card's context and
 * the adapter position of the tapped item.
 */
package com.torneza.android.homepage.view;

import android.view.View;

class RecentColumnCardView$1 implements RecentColumnCardView$ColumnRvAdapter$OnSubscribeBtnClicked {
    final RecentColumnCardView cardView;

    RecentColumnCardView$1(RecentColumnCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onSubscribeClicked(View view, int position) {
        this.cardView.presenter.subscribeColumn(this.cardView.context, position);
    }
}
