/*
 * Opens the strategy behind a tapped row by passing the adapter item at that position to the
 * card's presenter; the card's context must be a BaseActivity and its presenter must be set before
 * any tap.
 */
package com.torneza.android.homepage.view;

import android.view.View;
import android.widget.AdapterView;

import com.torneza.middlewarelibrary.base.BaseActivity;

class BrowseStrategyCardView$1 implements AdapterView.OnItemClickListener {
    final BrowseStrategyCardView cardView;

    BrowseStrategyCardView$1(BrowseStrategyCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.cardView.presenter.openStrategy((BaseActivity) this.cardView.context, this.cardView.adapter.getItems().get(position));
    }
}
