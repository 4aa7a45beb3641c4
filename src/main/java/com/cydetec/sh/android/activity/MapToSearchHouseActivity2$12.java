/*
 * Handles a tap in the second list of the area filter, whose items may be plate entries
 * (CityRegionInfo), station entries or nearby-distance options (NearBean). After leaving nearby
 * mode and clearing earlier check marks, it branches on the item's runtime class. Each branch
 * writes the same selection into three places that must agree: the activity's map request, the
 * MapSearchSecondHouseController singleton's param, and the activity's choose* fields. The plate
 * and nearby branches then reload through initDataWithoutZoom or getData and set the first filter
 * title. Both second-list adapters are redrawn at the end so the check marks match.
 */
package com.cydetec.sh.android.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.bean.CityRegionInfo;
import com.cydetec.sh.android.bean.CityStationInfo;
import com.cydetec.sh.android.bean.NearBean;
import com.cydetec.sh.android.map.controller.MapSearchSecondHouseController;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.Iterator;

class MapToSearchHouseActivity2$12 implements AdapterView.OnItemClickListener {
    final MapToSearchHouseActivity2 activity;

    MapToSearchHouseActivity2$12(MapToSearchHouseActivity2 activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        this.activity.clearMarker();
        this.activity.setIsQueryNear(false, 0.0D, 0.0D, 0.0D, 0.0D);
        Object item = this.activity.mLvPlate.getItemAtPosition(position);
        this.activity.setIsQueryNear(false, 0.0D, 0.0D, 0.0D, 0.0D);
        this.activity.mFilterAll.setVisibility(View.GONE);
        if (this.activity.oldCityRegionInfo != null) {
            this.activity.oldCityRegionInfo.isChecked = false;
        }

        if (this.activity.oldNearBean != null) {
            this.activity.oldNearBean.isCheck = false;
        }

        String bizcircle_quanpin;
        // Exact class comparison, not instanceof, picks the branch; an item of a subclass matches
        // none, and only the adapter redraws at the end run.
        if (item.getClass().equals(CityRegionInfo.class)) {
            Iterator iterator = this.activity.mFilterPlateAdapter.info.iterator();

            while(iterator.hasNext()) {
                CityRegionInfo cityRegionInfo = (CityRegionInfo)iterator.next();
                cityRegionInfo.isChecked = false;
            }

            // Only this plate stays checked, and it becomes oldCityRegionInfo so the next tap in
            // this list can uncheck it.
            CityRegionInfo cityRegionInfo = (CityRegionInfo)item;
            this.activity.oldCityRegionInfo = cityRegionInfo;
            cityRegionInfo.isChecked = true;
            bizcircle_quanpin = cityRegionInfo.bizcircle_quanpin;
            // A plate with a bizcircle_quanpin narrows the query to village level inside it: both
            // requests get the district spelling from oldDistrictInfo plus this plate spelling,
            // and all four bounds are zeroed, so the spellings alone carry the selection.
            if (bizcircle_quanpin != null) {
                this.activity.mClear.setVisibility(View.VISIBLE);
                this.activity.shouldAreaShow = true;
                this.activity.getMapRequest().type = BaseMapActivity.VILLAGE;
                this.activity.getMapRequest().districtSpelling = this.activity.oldDistrictInfo.district_quanpin;
                this.activity.getMapRequest().plateSpelling = bizcircle_quanpin;
                this.activity.getMapRequest().clearBuf();
                MapSearchSecondHouseController.getInstance().param.type = BaseMapActivity.VILLAGE;
                MapSearchSecondHouseController.getInstance().param.districtSpelling = this.activity.oldDistrictInfo.district_quanpin;
                MapSearchSecondHouseController.getInstance().param.minLatitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.maxLatitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.minLongitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.maxLongitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.plateSpelling = bizcircle_quanpin;
                this.activity.choosePlateSpelling = bizcircle_quanpin;
                this.activity.chooseDistrictSpelling = this.activity.oldDistrictInfo.district_quanpin;
                this.activity.chooseMinLat = 0.0D;
                this.activity.chooseMaxLat = 0.0D;
                this.activity.chooseMinLng = 0.0D;
                this.activity.chooseMaxLng = 0.0D;
                // Keeps the current zoom and titles the first filter with the plate name in the
                // highlight colour and checked arrow.
                this.activity.initDataWithoutZoom(this.activity.mBaiduMap.getMapStatus().zoom, true, true);
                this.activity.initFileterText(this.activity.mFilter1, cityRegionInfo.bizcircle_name, this.activity.titleGreen, this.activity.drawableArrowChecked);
            } else if (this.activity.oldDistrictInfo != null && !StringUtils.isEmpty(this.activity.oldDistrictInfo.district_quanpin)) {
                this.activity.shouldAreaShow = true;
                this.activity.mClear.setVisibility(View.VISIBLE);
                MapSearchSecondHouseController.getInstance().param.type = BaseMapActivity.PLATE;
                MapSearchSecondHouseController.getInstance().param.districtSpelling = this.activity.oldDistrictInfo.district_quanpin;
                MapSearchSecondHouseController.getInstance().param.minLatitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.maxLatitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.minLongitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.maxLongitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.plateSpelling = "";
                this.activity.AREA = BaseMapActivity.PLATE;
                this.activity.chooseDistrictSpelling = this.activity.oldDistrictInfo.district_quanpin;
                this.activity.choosePlateSpelling = "";
                this.activity.chooseMinLat = 0.0D;
                this.activity.chooseMaxLat = 0.0D;
                this.activity.chooseMinLng = 0.0D;
                this.activity.chooseMaxLng = 0.0D;
                this.activity.initDataWithoutZoom(14.5F, true, true);
                this.activity.initFileterText(this.activity.mFilter1, this.activity.oldDistrictInfo.district_name, this.activity.titleGreen, this.activity.drawableArrowChecked);
                // In this branch the activity's request is written after the reload call, while
                // the plate branch writes it before.
                this.activity.getMapRequest().type = BaseMapActivity.PLATE;
                this.activity.getMapRequest().districtSpelling = this.activity.oldDistrictInfo.district_quanpin;
                this.activity.getMapRequest().plateSpelling = "";
                this.activity.getMapRequest().clearBuf();
            } else {
                // With no district known, the selection falls back to the unfiltered state.
                // shouldAreaShow is cleared before shouldShow() is called, and every spelling and
                // bound is emptied in both requests. AREA returns to DISTRICT, and the map reloads
                // at zoom 11 with the default title.
                this.activity.shouldAreaShow = false;
                this.activity.shouldShow();
                MapSearchSecondHouseController.getInstance().param.type = BaseMapActivity.DISTRICT;
                MapSearchSecondHouseController.getInstance().param.minLatitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.maxLatitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.minLongitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.maxLongitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.districtSpelling = "";
                MapSearchSecondHouseController.getInstance().param.plateSpelling = "";
                this.activity.getMapRequest().type = BaseMapActivity.DISTRICT;
                this.activity.getMapRequest().districtSpelling = "";
                this.activity.getMapRequest().plateSpelling = "";
                this.activity.getMapRequest().clearBuf();
                this.activity.choosePlateSpelling = "";
                this.activity.chooseDistrictSpelling = "";
                this.activity.chooseMinLat = 0.0D;
                this.activity.chooseMaxLat = 0.0D;
                this.activity.chooseMinLng = 0.0D;
                this.activity.chooseMaxLng = 0.0D;
                this.activity.AREA = BaseMapActivity.DISTRICT;
                this.activity.initDataWithoutZoom(11.0F, true, true);
                this.activity.initFileterText(this.activity.mFilter1, "区域", Color.BLACK, this.activity.drawableArrowNormal);
            }
        } else if (item.getClass().equals(CityStationInfo.class)) {
            CityStationInfo cityStationInfo = (CityStationInfo)item;
            if (cityStationInfo.subway_station_id != null) {
                ;
            }
        } else if (item.getClass().equals(NearBean.class)) {
            // The tapped nearby option is checked and kept as oldNearBean whichever sub-case
            // follows.
            NearBean bean = (NearBean)item;
            bean.isCheck = true;
            this.activity.oldNearBean = bean;
            // An option whose max_latitude is non-zero carries its own box. The box is stored
            // through setIsQueryNear, and the map is centred on mMyLatitude/mMyLongitude at the
            // village-level scale for the current city code. The same box is then written to the
            // controller param, the choose* fields and the activity's request.
            if (bean.max_latitude != 0.0D) {
                this.activity.mClear.setVisibility(View.VISIBLE);
                this.activity.setIsQueryNear(true, bean.max_latitude, bean.max_longitude, bean.min_latitude, bean.min_longitude);
                this.activity.shouldAreaShow = true;
                this.activity.zoomMap(new LatLng(this.activity.mMyLatitude, this.activity.mMyLongitude), this.activity.mapController.getMapConfig().getScaleByLevel(BaseMapActivity.VILLAGE, CitySwitchTool.getCityCode()));
                // The controller's level comes from getCurLevel(), read after zoomMap, while the
                // activity's request is fixed at VILLAGE below.
                MapSearchSecondHouseController.getInstance().param.type = this.activity.getCurLevel();
                MapSearchSecondHouseController.getInstance().param.minLatitude = bean.min_latitude;
                MapSearchSecondHouseController.getInstance().param.maxLatitude = bean.max_latitude;
                MapSearchSecondHouseController.getInstance().param.minLongitude = bean.min_longitude;
                MapSearchSecondHouseController.getInstance().param.maxLongitude = bean.max_longitude;
                MapSearchSecondHouseController.getInstance().param.districtSpelling = "";
                MapSearchSecondHouseController.getInstance().param.plateSpelling = "";
                this.activity.choosePlateSpelling = "";
                this.activity.chooseDistrictSpelling = "";
                this.activity.chooseMinLat = bean.min_latitude;
                this.activity.chooseMaxLat = bean.max_latitude;
                this.activity.chooseMinLng = bean.min_longitude;
                this.activity.chooseMaxLng = bean.max_longitude;
                this.activity.AREA = BaseMapActivity.VILLAGE;
                this.activity.getMapRequest().type = BaseMapActivity.VILLAGE;
                this.activity.getMapRequest().districtSpelling = "";
                this.activity.getMapRequest().plateSpelling = "";
                this.activity.getMapRequest().maxLatitude = bean.max_latitude;
                this.activity.getMapRequest().maxLongitude = bean.max_longitude;
                this.activity.getMapRequest().minLatitude = bean.min_latitude;
                this.activity.getMapRequest().minLongitude = bean.min_longitude;
                // Loading goes through getData(true) rather than initDataWithoutZoom, after
                // zoomMap has set the view; the title shows the option's km text.
                this.activity.getData(true);
                this.activity.initFileterText(this.activity.mFilter1, bean.km, this.activity.titleGreen, this.activity.drawableArrowChecked);
            } else if (position != 0) {
                UIUtils.showToast("当前位置不可用，请尝试重新定位");
            } else {
                // Row 0 with a zero box resets the filters to village level. The controller param
                // keeps zeroed bounds, but the activity's request borrows its bounds from the
                // fourth entry of nearListBean.list.
                this.activity.shouldAreaShow = false;
                this.activity.shouldShow();
                this.activity.getMapRequest().type = BaseMapActivity.VILLAGE;
                this.activity.getMapRequest().clearBuf();
                this.activity.getMapRequest().plateSpelling = "";
                this.activity.getMapRequest().districtSpelling = "";
                MapSearchSecondHouseController.getInstance().param.type = BaseMapActivity.VILLAGE;
                MapSearchSecondHouseController.getInstance().param.minLatitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.maxLatitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.minLongitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.maxLongitude = 0.0D;
                MapSearchSecondHouseController.getInstance().param.districtSpelling = "";
                MapSearchSecondHouseController.getInstance().param.plateSpelling = "";
                this.activity.AREA = BaseMapActivity.VILLAGE;
                this.activity.choosePlateSpelling = "";
                this.activity.chooseDistrictSpelling = "";
                this.activity.chooseMinLat = 0.0D;
                this.activity.chooseMaxLat = 0.0D;
                this.activity.chooseMinLng = 0.0D;
                this.activity.chooseMaxLng = 0.0D;
                this.activity.clearMarker();
                // Index 3 is read directly, so nearListBean.list must hold at least four entries
                // here, or get(3) throws IndexOutOfBoundsException.
                NearBean _nearBean = this.activity.nearListBean.list.get(3);
                LatLng northeast = new LatLng(_nearBean.max_latitude, _nearBean.max_longitude);
                LatLng southwest = new LatLng(_nearBean.min_latitude, _nearBean.min_longitude);
                this.activity.zoomMap(new LatLng(this.activity.mMyLatitude, this.activity.mMyLongitude), this.activity.mapController.getMapConfig().getScaleByLevel(BaseMapActivity.VILLAGE, CitySwitchTool.getCityCode()));
                this.activity.getMapRequest().maxLatitude = _nearBean.max_latitude;
                this.activity.getMapRequest().maxLongitude = _nearBean.max_longitude;
                this.activity.getMapRequest().minLatitude = _nearBean.min_latitude;
                this.activity.getMapRequest().minLongitude = _nearBean.min_longitude;
                this.activity.getData(true);
                this.activity.initFileterText(this.activity.mFilter1, "区域", Color.BLACK, this.activity.drawableArrowNormal);
            }
        }

        // Both adapters are redrawn after every branch so the check flags changed above appear;
        // either may be null, so each is checked first.
        if (this.activity.mFilterPlateAdapter != null) {
            this.activity.mFilterPlateAdapter.notifyDataSetChanged();
        }

        if (this.activity.mNearAdapter != null) {
            this.activity.mNearAdapter.notifyDataSetChanged();
        }

    }
}
