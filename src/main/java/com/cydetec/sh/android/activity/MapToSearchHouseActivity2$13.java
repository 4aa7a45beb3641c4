/*
 * Handles a tap in the price list. A SorlCode with non-empty urldata sets that value as p and
 * clears b in three places: the controller's param, the activity's request when it is a
 * SecondHandRequest, and conditionMap. An entry with empty urldata clears p and b everywhere. Both
 * paths reload at the zoom returned by initParam() and update the second filter title. Only the
 * tapped entry is left checked.
 */
package com.cydetec.sh.android.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.framework.component.map.api.secondhand.SecondHandRequest;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.map.controller.MapSearchSecondHouseController;
import com.cydetec.sh.android.utils.StringUtils;

import java.util.Iterator;

class MapToSearchHouseActivity2$13 implements AdapterView.OnItemClickListener {
    final MapToSearchHouseActivity2 activity;

    MapToSearchHouseActivity2$13(MapToSearchHouseActivity2 activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        this.activity.clearMarker();
        this.activity.hideSoftInput();
        SorlCode item = this.activity.priceAdapter.getItem(position);
        this.activity.mFilterAll.setVisibility(View.GONE);
        this.activity.mClear.setVisibility(View.VISIBLE);
        // The two typed price fields are emptied whichever entry is chosen.
        this.activity.mEtMinPrice.setText("");
        this.activity.mEtMaxPrice.setText("");
        // Entries with empty urldata clear the price condition instead of setting one.
        if (!StringUtils.isEmpty(this.activity.priceAdapter.getItem(position).urldata)) {
            MapSearchSecondHouseController.getInstance().param.p = item.urldata;
            MapSearchSecondHouseController.getInstance().param.b = "";
            // The request is written only when it is a SecondHandRequest; with any other request
            // type, only the controller param and conditionMap change.
            if (this.activity.getMapRequest() instanceof SecondHandRequest) {
                ((SecondHandRequest)this.activity.getMapRequest()).p = item.urldata;
                ((SecondHandRequest)this.activity.getMapRequest()).b = "";
            }

            this.activity.shouldPriceShow = true;
            // conditionMap keeps p and drops b, matching the two request objects.
            this.activity.conditionMap.put("p", item.urldata);
            this.activity.conditionMap.remove("b");
            // initParam() returns the zoom for the reload; false is passed as the second argument,
            // where the area filter handlers pass true.
            float initParam = this.activity.initParam();
            this.activity.initDataWithoutZoom(initParam, false, true);
            this.activity.initFileterText(this.activity.mFilter2, item.text, this.activity.titleGreen, this.activity.drawableArrowChecked);
        } else {
            // shouldPriceShow is cleared before shouldShow() is called.
            this.activity.shouldPriceShow = false;
            this.activity.shouldShow();
            MapSearchSecondHouseController.getInstance().param.p = "";
            MapSearchSecondHouseController.getInstance().param.b = "";
            if (this.activity.getMapRequest() instanceof SecondHandRequest) {
                ((SecondHandRequest)this.activity.getMapRequest()).p = "";
                ((SecondHandRequest)this.activity.getMapRequest()).b = "";
            }

            float initParam = this.activity.initParam();
            // In nearby mode the saved near_* box is copied back into the controller param before
            // the reload, so clearing the price keeps the nearby area.
            if (this.activity.isQueryNear()) {
                MapSearchSecondHouseController.getInstance().param.maxLatitude = this.activity.near_maxlat;
                MapSearchSecondHouseController.getInstance().param.maxLongitude = this.activity.near_maxlng;
                MapSearchSecondHouseController.getInstance().param.minLatitude = this.activity.near_minlat;
                MapSearchSecondHouseController.getInstance().param.minLongitude = this.activity.near_minlng;
            }

            this.activity.initDataWithoutZoom(initParam, false, true);
            this.activity.initFileterText(this.activity.mFilter2, "总价", Color.BLACK, this.activity.drawableArrowNormal);
            // Here conditionMap is cleaned after the reload call, while the other branch updates
            // it before reloading.
            this.activity.conditionMap.remove("p");
            this.activity.conditionMap.remove("b");
        }

        // Every entry is unchecked and only the tapped one checked, including when it is the
        // empty-urldata entry.
        Iterator iterator = this.activity.priceAdapter.sorlCode.iterator();

        while(iterator.hasNext()) {
            SorlCode price = (SorlCode)iterator.next();
            price.isChecked = false;
        }

        item.isChecked = true;
        this.activity.priceAdapter.notifyDataSetChanged();
    }
}
