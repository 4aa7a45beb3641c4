/*
 * Handles the result of a search at a given level type around a centre point. For PLATE it centres
 * at plate scale on the marker with the largest saleTotal among nonzero latitudes, falling back to
 * centerP. For VILLAGE it centres at village scale on the marker nearest centerP by
 * MapUtil.getDistance. A non-empty list of any other type is neither zoomed nor drawn. An empty
 * list clears the markers with a toast, and a failure shows a try-later toast.
 */
package com.cydetec.sh.android.activity;

import com.baidu.mapapi.model.LatLng;
import com.framework.component.map.MapUtil;
import com.framework.component.map.MarkerData;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;

class MapToSearchHouseActivity2$7
  implements APICallback
{
  final MapToSearchHouseActivity2 activity;
  /**
   * Level type compared against BaseMapActivity.PLATE and BaseMapActivity.VILLAGE.
   */
  final String type;
  /**
   * Search centre, used as the PLATE fallback and as the reference point for VILLAGE distances.
   */
  final LatLng centerP;

  MapToSearchHouseActivity2$7(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2, String paramString, LatLng paramLatLng)
  {
    this.activity = paramMapToSearchHouseActivity2;
    this.type = paramString;
    this.centerP = paramLatLng;
  }

  @Override
  public void onFailed(int paramInt)
  {
    UIUtils.showToast("没有找到房源,请稍后再试");
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    this.activity.mList = ((ArrayList)paramObject);
    if (this.activity.mList == null)
      return;
    if (this.activity.mList.size() > 0)
    {
      if (this.type.equals(BaseMapActivity.PLATE))
      {
        // the reset makes the centre the marker with the largest saleTotal among nonzero
        // latitudes; if none qualifies, the search centre point is used
        this.activity.saleTotal = 0;
        this.activity.lat = 0.0D;
        this.activity.log = 0.0D;
        for (int m = 0; m < this.activity.mList.size(); m++)
          if ((((MarkerData)this.activity.mList.get(m)).latitude != 0.0D) && (((MarkerData)this.activity.mList.get(m)).saleTotal > this.activity.saleTotal))
          {
            this.activity.saleTotal = ((MarkerData)this.activity.mList.get(m)).saleTotal;
            this.activity.lat = ((MarkerData)this.activity.mList.get(m)).latitude;
            this.activity.log = ((MarkerData)this.activity.mList.get(m)).longitude;
          }
        // Example: if every marker has latitude 0, lat stays 0.0 and centerP is used instead; with
        // a null centerP the camera goes to 0,0.
        if ((this.activity.lat == 0.0D) && (this.centerP != null))
        {
          this.activity.lat = this.centerP.latitude;
          this.activity.log = this.centerP.longitude;
        }
        this.activity.zoomMap(new LatLng(this.activity.lat, this.activity.log), this.activity.mapController.getMapConfig().getScaleByLevel(BaseMapActivity.PLATE, CitySwitchTool.getCityCode()));
        this.activity.initDataView(this.activity.mList);
      }
      else if (this.type.equals(BaseMapActivity.VILLAGE))
      {
        // find the marker nearest to the center point
        int nearestIndex = 0;
        double nearestDistance = 0.0D;
        for (int i = 0; i < this.activity.mList.size(); i++)
        {
          double distance = MapUtil.getDistance(this.centerP.latitude, this.centerP.longitude, ((MarkerData)this.activity.mList.get(i)).latitude, ((MarkerData)this.activity.mList.get(i)).longitude);
          // The i == 0 test seeds the nearest distance, so the 0.0 starting value never wins, and
          // the strict comparison keeps the earlier of two equal distances; distances 300, 120,
          // 120 pick index 1.
          if ((i == 0) || (distance < nearestDistance))
          {
            nearestIndex = i;
            nearestDistance = distance;
          }
        }
        LatLng localLatLng = new LatLng(((MarkerData)this.activity.mList.get(nearestIndex)).latitude, ((MarkerData)this.activity.mList.get(nearestIndex)).longitude);
        this.activity.zoomMap(localLatLng, this.activity.mapController.getMapConfig().getScaleByLevel(BaseMapActivity.VILLAGE, CitySwitchTool.getCityCode()));
        this.activity.initDataView(this.activity.mList);
      }
      return;
    }
    this.activity.clearMarker();
    UIUtils.showToast("没有找到房源，请尝试其他筛选条件");
  }
}
