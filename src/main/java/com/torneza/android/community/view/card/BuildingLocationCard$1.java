/*
 * Click listener that, on any click, calls the card's openDetailUrl. That method reads the URL
 * from the bean the card has stored.
 */
package com.torneza.android.community.view.card;

import android.view.View;

class BuildingLocationCard$1 implements View.OnClickListener {
    final BuildingLocationCard card;

    BuildingLocationCard$1(BuildingLocationCard buildingLocationCard) {
        this.card = buildingLocationCard;
    }

    @Override
    public void onClick(View view) {
        this.card.openDetailUrl();
    }
}
