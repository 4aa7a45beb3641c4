/*
 * Takes a location fix and centres the map on it at the zoom level given when the listener was
 * created. Only the first fix after isFirstLoc is set pushes a MyLocationData, using the fix's
 * radius as accuracy and a fixed direction of 100. Each handled fix stores its coordinates on the
 * activity, sets the location icon and animates the camera. It then unregisters this listener,
 * stops the location client and makes the two location controls clickable again.
 */
package com.cydetec.sh.android.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cydetec.sh.android.R;

class MapToSearchHouseActivity2$16
  implements BDLocationListener
{
  final MapToSearchHouseActivity2 activity;
  /**
   * Zoom level applied to the map status once the fix arrives.
   */
  final float zoom;

  MapToSearchHouseActivity2$16(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2, float paramFloat)
  {
    this.activity = paramMapToSearchHouseActivity2;
    this.zoom = paramFloat;
  }

  @Override
  public void onReceiveLocation(BDLocation paramBDLocation)
  {
    // A null fix or a missing map returns early: the listener stays registered, the client keeps
    // running and the two controls are not re-enabled.
    if ((paramBDLocation == null) || (this.activity.mBaiduMap == null))
      return;
    if (this.activity.isFirstLoc)
    {
      this.activity.locData = new MyLocationData.Builder().accuracy(paramBDLocation.getRadius()).direction(100.0F).latitude(paramBDLocation.getLatitude()).longitude(paramBDLocation.getLongitude()).build();
      this.activity.mBaiduMap.setMyLocationData(this.activity.locData);
      // Once the flag is cleared, the location data shown on the map stays as set from the first
      // fix; later fixes only update the stored coordinates and move the camera.
      this.activity.isFirstLoc = false;
    }
    this.activity.mMyLatitude = paramBDLocation.getLatitude();
    this.activity.mMyLongitude = paramBDLocation.getLongitude();
    BitmapDescriptor localBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_dingwei);
    MyLocationConfiguration localMyLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, localBitmapDescriptor);
    this.activity.mBaiduMap.setMyLocationConfigeration(localMyLocationConfiguration);
    LatLng localLatLng = new LatLng(this.activity.mMyLatitude, this.activity.mMyLongitude);
    MapStatusUpdate localMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(localLatLng).zoom(this.zoom).build());
    this.activity.mBaiduMap.animateMapStatus(localMapStatusUpdate);
    // Unregistering and stopping here ends the request, so later fixes do not reach this listener.
    this.activity.mLocationClient.unRegisterLocationListener(this);
    this.activity.mLocationClient.stop();
    localBitmapDescriptor.recycle();
    this.activity.mLocationFilter.setClickable(true);
    this.activity.view_location.setClickable(true);
  }
}
