/*
 * Click listener that keeps a card and a frame bean, and on any click opens the frame's URL
 * through the card's openUrl.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import com.torneza.android.community.model.bean.BuildingsBean.FrameBean;

class BuildingAndHouseTypeCard$4 implements View.OnClickListener {
    final BuildingAndHouseTypeCard card;
    final FrameBean bean;

    BuildingAndHouseTypeCard$4(BuildingAndHouseTypeCard buildingAndHouseTypeCard, FrameBean frameBean) {
        this.card = buildingAndHouseTypeCard;
        this.bean = frameBean;
    }

    @Override
    public void onClick(View view) {
        this.card.openUrl(this.bean.getMUrl());
    }
}
