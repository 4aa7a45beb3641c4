/*
 * Handles a result by first clearing the controller's type and districtSpelling parameters. It
 * then centres the map at plate scale on the marker with the largest saleTotal among those with a
 * nonzero latitude, and draws the list. An empty list clears the markers and shows a no-listings
 * toast. A failure hides the loading view and shows a network toast; neither case checks a flag
 * first.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.framework.component.map.MarkerData;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.controller.MapSearchSecondHouseController;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;

class MapToSearchHouseActivity2$6
  implements APICallback
{
  final MapToSearchHouseActivity2 activity;

  MapToSearchHouseActivity2$6(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2)
  {
    this.activity = paramMapToSearchHouseActivity2;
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
    // Both parameters are cleared before the null check, so they are reset even when the result is
    // null.
    MapSearchSecondHouseController.getInstance().param.type = "";
    MapSearchSecondHouseController.getInstance().param.districtSpelling = "";
    this.activity.mList = ((ArrayList)paramObject);
    if (this.activity.mList == null)
      return;
    if (this.activity.mList.size() > 0)
    {
      // The running maximum starts from the saleTotal, lat and log the activity already holds, so
      // if no marker exceeds that saleTotal the camera goes to the stored lat and log.
      for (int i = 0; i < this.activity.mList.size(); i++)
        if ((((MarkerData)this.activity.mList.get(i)).latitude != 0.0D) && (((MarkerData)this.activity.mList.get(i)).saleTotal > this.activity.saleTotal))
        {
          this.activity.saleTotal = ((MarkerData)this.activity.mList.get(i)).saleTotal;
          this.activity.lat = ((MarkerData)this.activity.mList.get(i)).latitude;
          this.activity.log = ((MarkerData)this.activity.mList.get(i)).longitude;
        }
      this.activity.zoomMap(new LatLng(this.activity.lat, this.activity.log), this.activity.mapController.getMapConfig().getScaleByLevel(BaseMapActivity.PLATE, CitySwitchTool.getCityCode()));
      this.activity.initDataView(this.activity.mList);
      return;
    }
    this.activity.clearMarker();
    UIUtils.showToast("没有找到房源，请尝试其他筛选条件");
  }
}
