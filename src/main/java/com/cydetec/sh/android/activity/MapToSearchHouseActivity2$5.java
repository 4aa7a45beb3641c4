/*
 * Handles the result of a marker request and can move the camera to fit the returned markers
 * before drawing them through initDataView. One pass over the list finds the minimum and maximum
 * latitude and longitude, and currentType is taken from the first marker. When isCanzoom is set,
 * the box is widened by an eighth on each side. VILLAGE markers are then centred at that type's
 * scale for the current city, and any other type is fitted to the two corners by zoomMapWithLevel.
 * Empty results and failures depend on isShowTip, and a failure also hides the loading view.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.framework.component.map.MarkerData;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;

class MapToSearchHouseActivity2$5
  implements APICallback
{
  final MapToSearchHouseActivity2 activity;
  final boolean isCanzoom;
  final boolean isShowTip;

  MapToSearchHouseActivity2$5(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.activity = paramMapToSearchHouseActivity2;
    this.isCanzoom = paramBoolean1;
    this.isShowTip = paramBoolean2;
  }

  @Override
  public void onFailed(int paramInt)
  {
    // The loading view is hidden only here on failure; a successful result leaves it as it is.
    this.activity.mLlLoading.setVisibility(View.GONE);
    if (this.isShowTip)
      UIUtils.showToast("获取数据失败，请检查网络");
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    this.activity.mList = ((ArrayList)paramObject);
    if (this.activity.mList == null)
      return;
    if (this.activity.mList.size() > 0)
    {
      String currentType = "";
      double maxLongitude = 0.0D;
      double maxLatitude = 0.0D;
      double minLatitude = 0.0D;
      double minLongitude = 0.0D;
      for (int i = 0; i < this.activity.mList.size(); i++)
      {
        double latitude = ((MarkerData)this.activity.mList.get(i)).latitude;
        double longitude = ((MarkerData)this.activity.mList.get(i)).longitude;
        // The first marker seeds all four bounds, so the comparisons never measure against the 0.0
        // defaults; for example, longitudes 121.40 and 121.48 give a minimum of 121.40 and a
        // maximum of 121.48.
        if (i == 0)
        {
          currentType = ((MarkerData)this.activity.mList.get(0)).currentType;
          minLongitude = longitude;
          minLatitude = latitude;
          maxLongitude = longitude;
          maxLatitude = latitude;
        }
        if (latitude > maxLatitude)
          maxLatitude = latitude;
        if (latitude < minLatitude)
          minLatitude = latitude;
        if (longitude > maxLongitude)
          maxLongitude = longitude;
        if (longitude < minLongitude)
          minLongitude = longitude;
      }
      if (this.isCanzoom)
      {
        // pad the bounding box by an eighth of its size on each side
        double longitudeMargin = (maxLongitude - minLongitude) / 8.0D;
        double latitudeMargin = (maxLatitude - minLatitude) / 8.0D;
        // Example: for longitudes 121.40 to 121.48 the margin is 0.01, so the corners reach 121.39
        // and 121.49.
        LatLng localLatLng1 = new LatLng(maxLatitude + latitudeMargin, maxLongitude + longitudeMargin);
        LatLng localLatLng2 = new LatLng(minLatitude - latitudeMargin, minLongitude - longitudeMargin);
        // The VILLAGE branch uses only the centre of the padded box, which equals the unpadded
        // centre because the margins are symmetric; the scale comes from the map config for that
        // type and city code.
        if ((!StringUtils.isEmpty(currentType)) && (currentType.equals(BaseMapActivity.VILLAGE)))
        {
          MapToSearchHouseActivity2 localMapToSearchHouseActivity2 = this.activity;
          double centerLatitude = (localLatLng1.latitude + localLatLng2.latitude) / 2.0D;
          double centerLongitude = (localLatLng2.longitude + localLatLng1.longitude) / 2.0D;
          LatLng localLatLng3 = new LatLng(centerLatitude, centerLongitude);
          localMapToSearchHouseActivity2.zoomMap(localLatLng3, this.activity.mapController.getMapConfig().getScaleByLevel(currentType, CitySwitchTool.getCityCode()));
        }
        else
        {
          this.activity.zoomMapWithLevel(localLatLng1, localLatLng2, currentType);
        }
      }
      // Markers are drawn whether or not the camera moved.
      this.activity.initDataView(this.activity.mList);
      return;
    }
    if (!this.isShowTip)
      return;
    this.activity.clearMarker();
    UIUtils.showToast("没有找到房源，请尝试其他筛选条件");
  }
}
