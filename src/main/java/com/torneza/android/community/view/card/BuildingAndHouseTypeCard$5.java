/*
 * Item click listener for the house-type list. Unlike the other listeners it stores no bean: it
 * opens the URL of whichever item was clicked, and ignores the position and type.
 */
package com.torneza.android.community.view.card;

import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.community.model.bean.BuildingsBean.FrameBean.FrameListBean;

class BuildingAndHouseTypeCard$5 implements OnRVItemClickListener<FrameListBean> {
    final BuildingAndHouseTypeCard card;

    BuildingAndHouseTypeCard$5(BuildingAndHouseTypeCard buildingAndHouseTypeCard) {
        this.card = buildingAndHouseTypeCard;
    }

    @Override
    public void onItemClick(FrameListBean frameListBean, int position, int type) {
        this.card.openUrl(frameListBean.getMUrl());
    }
}
