/*
 * Map listener that keeps a card and a location bean. A tap on the empty map and a tap on a point
 * of interest both open the same bean URL through the card's openUrl.
 */
package com.torneza.android.community.view.card;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.torneza.android.community.model.bean.BuildingsBean;

class BuildingAndHouseTypeCard$2 implements BaiduMap.OnMapClickListener {
    final BuildingAndHouseTypeCard card;
    final BuildingsBean.LocationBean bean;

    BuildingAndHouseTypeCard$2(BuildingAndHouseTypeCard buildingAndHouseTypeCard, BuildingsBean.LocationBean locationBean) {
        this.card = buildingAndHouseTypeCard;
        this.bean = locationBean;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        this.card.openUrl(this.bean.getMUrl());
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // The tapped point of interest is not read; only the stored bean decides which URL opens.
        this.card.openUrl(this.bean.getMUrl());
        return false;
    }
}
