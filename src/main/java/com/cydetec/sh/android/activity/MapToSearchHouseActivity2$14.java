/*
 * Handles a tap in the house-type list. Row 0 clears the type filter: the other rows are
 * unchecked, oldTypeList is emptied and row 0 is checked. The l value is then cleared in the
 * controller param, the SecondHandRequest and conditionMap, and markers reload with the default
 * title. Any other row only unchecks row 0.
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

import java.util.List;

class MapToSearchHouseActivity2$14 implements AdapterView.OnItemClickListener {
    final MapToSearchHouseActivity2 activity;

    MapToSearchHouseActivity2$14(MapToSearchHouseActivity2 activity) {
        this.activity = activity;
    }

    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        this.activity.clearMarker();
        if (position == 0) {
            this.activity.shouldTypeShow = false;
            this.activity.shouldShow();
            this.activity.mFilterAll.setVisibility(View.GONE);
            List<SorlCode> _list = this.activity.mHouseTypeAdapter.typeList;

            int i;
            // The loop starts at index 1 because row 0 is checked right after.
            for(i = 1; i < _list.size(); ++i) {
                _list.get(i).isChecked = false;
            }

            this.activity.oldTypeList.clear();
            this.activity.mHouseTypeAdapter.getItem(0).isChecked = true;
            this.activity.mHouseTypeAdapter.notifyDataSetChanged();
            MapSearchSecondHouseController.getInstance().param.l = "";
            if (this.activity.getMapRequest() instanceof SecondHandRequest) {
                ((SecondHandRequest)this.activity.getMapRequest()).l = "";
            }

            this.activity.conditionMap.remove("l");
            float initParam = this.activity.initParam();
            this.activity.initDataWithoutZoom(initParam, false, true);
            this.activity.initFileterText(this.activity.mFilter3, "户型", Color.BLACK, this.activity.drawableArrowNormal);
        } else {
            // Other rows only lose the row-0 check here; their own check state and the l filter
            // are not changed in this handler.
            this.activity.mHouseTypeAdapter.getItem(0).isChecked = false;
            this.activity.mHouseTypeAdapter.notifyDataSetChanged();
        }

    }
}
