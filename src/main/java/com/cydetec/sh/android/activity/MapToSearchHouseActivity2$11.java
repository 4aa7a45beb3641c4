/*
 * Handles a tap on the district list of the area filter. It first leaves nearby mode, marks the
 * tapped district as the only checked one and stores it as oldDistrictInfo. The row then decides
 * what happens. Row 0 resets the whole area filter, clearing both the activity's request and the
 * shared controller's param, and reloads the visible map at the current zoom. Row 1 shows the
 * nearby-distance options in the second list. Any later row shows that district's bizcircle
 * entries there and waits for a pick.
 */
package com.cydetec.sh.android.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.adapter.CityRegionInfoAdapter;
import com.cydetec.sh.android.adapter.DistrictAdapter;
import com.cydetec.sh.android.adapter.NearbyAdapter;
import com.cydetec.sh.android.bean.CityDistrictInfo;
import com.cydetec.sh.android.map.controller.MapSearchSecondHouseController;

import java.util.ArrayList;
import java.util.Iterator;

class MapToSearchHouseActivity2$11 implements AdapterView.OnItemClickListener {
    final MapToSearchHouseActivity2 activity;

    MapToSearchHouseActivity2$11(MapToSearchHouseActivity2 activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Choosing any district row ends a nearby query, so the nearby bounds are zeroed before
        // the new selection is recorded.
        this.activity.setIsQueryNear(false, 0.0D, 0.0D, 0.0D, 0.0D);
        this.activity.districtInfo = (CityDistrictInfo)this.activity.mLvDistrict.getItemAtPosition(position);
        this.activity.oldDistrictInfo = this.activity.districtInfo;
        DistrictAdapter mDistrictAdapter = (DistrictAdapter)this.activity.mLvDistrict.getAdapter();
        // Single selection: every entry in the adapter's list is unchecked, then only the tapped
        // one is checked and the list redrawn.
        Iterator iterator = mDistrictAdapter.info.iterator();

        while(iterator.hasNext()) {
            CityDistrictInfo cityDistrictInfo = (CityDistrictInfo)iterator.next();
            cityDistrictInfo.isCheckd = false;
        }

        this.activity.districtInfo.isCheckd = true;
        mDistrictAdapter.notifyDataSetChanged();
        if (position == 0) {
            // An empty list replaces the plate entries, so the hidden second list holds nothing
            // from an earlier district.
            if (this.activity.mFilterPlateAdapter == null) {
                this.activity.mFilterPlateAdapter = new CityRegionInfoAdapter(new ArrayList());
            } else {
                this.activity.mFilterPlateAdapter.setData(new ArrayList());
            }

            this.activity.mLvPlate.setVisibility(View.GONE);
            this.activity.mLvPlate.setAdapter(this.activity.mFilterPlateAdapter);
            this.activity.clearMarker();
            this.activity.mFilterAll.setVisibility(View.GONE);
            this.activity.mLlArea.setVisibility(View.GONE);
            // Empty spellings with DISTRICT type describe a city-wide query; the activity's
            // request and the controller singleton's param are both written so they agree.
            this.activity.getMapRequest().districtSpelling = "";
            this.activity.getMapRequest().plateSpelling = "";
            this.activity.getMapRequest().type = BaseMapActivity.DISTRICT;
            this.activity.choosePlateSpelling = "";
            this.activity.chooseDistrictSpelling = "";
            MapSearchSecondHouseController.getInstance().param.districtSpelling = "";
            MapSearchSecondHouseController.getInstance().param.plateSpelling = "";
            // The controller's bounds are taken from the map's current visible extent rather than
            // zeroed, so the reload covers what is on screen.
            MapSearchSecondHouseController.getInstance().param.maxLatitude = this.activity.getMaxLatitude();
            MapSearchSecondHouseController.getInstance().param.minLatitude = this.activity.getMinLatitude();
            MapSearchSecondHouseController.getInstance().param.maxLongitude = this.activity.getMaxLongitude();
            MapSearchSecondHouseController.getInstance().param.minLongitude = this.activity.getMinLongitude();
            MapSearchSecondHouseController.getInstance().param.type = BaseMapActivity.DISTRICT;
            // Reloads without changing the zoom, then resets the first filter title to its default
            // black text and normal arrow.
            this.activity.initDataWithoutZoom(this.activity.mBaiduMap.getMapStatus().zoom, true, true);
            this.activity.initFileterText(this.activity.mFilter1, "区域", Color.BLACK, this.activity.drawableArrowNormal);
            // Clears check marks left from earlier picks in the district, plate and nearby lists,
            // redrawing each list whose entry changed.
            if (this.activity.oldDistrictInfo != null) {
                this.activity.oldDistrictInfo.isCheckd = false;
                this.activity.mDistrictAdapter.notifyDataSetChanged();
            }

            if (this.activity.oldCityRegionInfo != null) {
                this.activity.oldCityRegionInfo.isChecked = false;
                this.activity.mFilterPlateAdapter.notifyDataSetChanged();
            }

            if (this.activity.oldNearBean != null) {
                this.activity.oldNearBean.isCheck = false;
                this.activity.mNearAdapter.notifyDataSetChanged();
            }

            if (this.activity.mFilterPlateAdapter != null) {
                this.activity.mFilterPlateAdapter.setData(new ArrayList());
                this.activity.mLvPlate.setAdapter(this.activity.mFilterPlateAdapter);
            }
        } else if (position == 1) {
            // The nearby adapter is built from nearListBean on first use and reused afterwards; no
            // query is sent until an option is tapped in the second list.
            if (this.activity.mNearAdapter == null) {
                this.activity.mNearAdapter = new NearbyAdapter(this.activity.nearListBean);
            }

            this.activity.mLvPlate.setVisibility(View.VISIBLE);
            this.activity.mLvPlate.setAdapter(this.activity.mNearAdapter);
        } else {
            // the first two rows are "all" and "nearby", districts follow
            position -= 2;
            // The first two rows have no entry in mDistrictList, so position was shifted back by
            // 2: row 2 maps to index 0, row 5 to index 3. The plate adapter is created once and
            // afterwards only has its data replaced.
            if (this.activity.mFilterPlateAdapter == null) {
                this.activity.mFilterPlateAdapter = new CityRegionInfoAdapter(((CityDistrictInfo)this.activity.mDistrictList.get(position)).bizcircle);
            } else {
                this.activity.mFilterPlateAdapter.setData(((CityDistrictInfo)this.activity.mDistrictList.get(position)).bizcircle);
            }

            this.activity.mLvPlate.setVisibility(View.VISIBLE);
            this.activity.mLvPlate.setAdapter(this.activity.mFilterPlateAdapter);
        }

    }
}
