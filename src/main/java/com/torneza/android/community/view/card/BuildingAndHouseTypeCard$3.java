/*
 * Marker listener that keeps a card and a location bean. A tap on any marker opens that single
 * bean URL through the card's openUrl, whichever marker was hit.
 */
package com.torneza.android.community.view.card;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.torneza.android.community.model.bean.BuildingsBean;

class BuildingAndHouseTypeCard$3 implements BaiduMap.OnMarkerClickListener {
    final BuildingAndHouseTypeCard card;
    final BuildingsBean.LocationBean bean;

    BuildingAndHouseTypeCard$3(BuildingAndHouseTypeCard buildingAndHouseTypeCard, BuildingsBean.LocationBean locationBean) {
        this.card = buildingAndHouseTypeCard;
        this.bean = locationBean;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        this.card.openUrl(this.bean.getMUrl());
        return false;
    }
}
