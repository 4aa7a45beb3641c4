/*
 * Callback for the district list request: on a non-null result it refreshes the activity's AREA
 * from getArea() and hands the list to initDataView, while failures are ignored.
 */
package com.cydetec.sh.android.activity;

import com.cydetec.sh.android.map.common.APICallback;

import java.util.ArrayList;

class MapToSearchHouseActivity2$10 implements APICallback {
    final MapToSearchHouseActivity2 activity;

    MapToSearchHouseActivity2$10(MapToSearchHouseActivity2 activity) {
        this.activity = activity;
    }

    public void onSuccess(Object result) {
        ArrayList districtList = (ArrayList)result;
        if (districtList != null) {
            this.activity.AREA = this.activity.getArea();
            this.activity.initDataView(districtList);
        }
    }

    public void onFailed(int ErrorCode) {
    }
}
