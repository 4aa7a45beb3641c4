/*
 * Click listener that keeps a card and a location bean and, on any click, opens that bean's URL
 * through the card's openUrl. The bean is fixed when the listener is built.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import com.torneza.android.community.model.bean.BuildingsBean;

class BuildingAndHouseTypeCard$1 implements View.OnClickListener {
    final BuildingAndHouseTypeCard card;
    final BuildingsBean.LocationBean bean;

    BuildingAndHouseTypeCard$1(BuildingAndHouseTypeCard buildingAndHouseTypeCard, BuildingsBean.LocationBean locationBean) {
        this.card = buildingAndHouseTypeCard;
        this.bean = locationBean;
    }

    @Override
    public void onClick(View view) {
        this.card.openUrl(this.bean.getMUrl());
    }
}
