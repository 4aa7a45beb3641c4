/*
 * Handles a result by switching the controller to the activity's AREA type, clearing plateSpelling
 * and passing the returned list to the map data contract's filterCacheData. A non-empty list then
 * centres the map at village scale on the marker nearest centerP and is drawn with initDataView.
 * An empty list clears the markers and shows a no-listings toast. A failure hides the loading view
 * and shows a network toast.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.framework.component.map.MapUtil;
import com.framework.component.map.MarkerData;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.controller.MapSearchSecondHouseController;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;

class MapToSearchHouseActivity2$8
  implements APICallback
{
  final MapToSearchHouseActivity2 activity;
  final LatLng centerP;

  MapToSearchHouseActivity2$8(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2, LatLng paramLatLng)
  {
    this.activity = paramMapToSearchHouseActivity2;
    this.centerP = paramLatLng;
  }

  @Override
  public void onFailed(int paramInt)
  {
    this.activity.mLlLoading.setVisibility(View.GONE);
    UIUtils.showToast("获取数据失败，请检查网络");
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    MapSearchSecondHouseController.getInstance().param.type = this.activity.AREA;
    MapSearchSecondHouseController.getInstance().param.plateSpelling = "";
    this.activity.mList = ((ArrayList)paramObject);
    // filterCacheData receives the list before the null and size checks below, so it gets exactly
    // what the request returned.
    this.activity.mapController.getMapDataContract().filterCacheData(this.activity.mList);
    if (this.activity.mList == null)
      return;
    if (this.activity.mList.size() > 0)
    {
      // find the marker nearest to the center point
      int nearestIndex = 0;
      double nearestDistance = 0.0D;
      for (int m = 0; m < this.activity.mList.size(); m++)
      {
        double distance = MapUtil.getDistance(this.centerP.latitude, this.centerP.longitude, ((MarkerData)this.activity.mList.get(m)).latitude, ((MarkerData)this.activity.mList.get(m)).longitude);
        // Index 0 seeds the search, and the strict comparison keeps the first of equally near
        // markers; distances 50, 20, 20 choose index 1.
        if ((m == 0) || (distance < nearestDistance))
        {
          nearestIndex = m;
          nearestDistance = distance;
        }
      }
      LatLng localLatLng = new LatLng(((MarkerData)this.activity.mList.get(nearestIndex)).latitude, ((MarkerData)this.activity.mList.get(nearestIndex)).longitude);
      this.activity.zoomMap(localLatLng, this.activity.mapController.getMapConfig().getScaleByLevel(BaseMapActivity.VILLAGE, CitySwitchTool.getCityCode()));
      this.activity.initDataView(this.activity.mList);
      return;
    }
    this.activity.clearMarker();
    UIUtils.showToast("没有找到房源，请尝试其他筛选条件");
  }
}
