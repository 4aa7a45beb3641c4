/*
 * When a location fix arrives, stores the device coordinates on the activity. It then fills the
 * bounding boxes of entries 1 to 3 of nearListBean.list with MapUtils.getRange results for radii
 * 500, 1000 and 1500. Entry 0, paired with radius 0, is never touched, and a latitude of exactly 0
 * skips all the boxes. Location failures are ignored.
 */
package com.cydetec.sh.android.activity;

import com.baidu.location.BDLocation;
import com.cydetec.sh.android.utils.MapUtils;

class MapToSearchHouseActivity2$17
  implements MapUtils.OnLocationCallBack
{
  final MapToSearchHouseActivity2 activity;

  MapToSearchHouseActivity2$17(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2)
  {
    this.activity = paramMapToSearchHouseActivity2;
  }

  @Override
  public void onLocationFailed()
  {
  }

  @Override
  public void onReceiveLocation(BDLocation paramBDLocation)
  {
    this.activity.mMyLatitude = paramBDLocation.getLatitude();
    this.activity.mMyLongitude = paramBDLocation.getLongitude();
    // Each radius index matches an index of nearListBean.list, so that list needs at least four
    // entries or get(3) throws.
    int[] radii = new int[4];
    radii[0] = 0;
    radii[1] = 500;
    radii[2] = 1000;
    radii[3] = 1500;
    if (this.activity.mMyLatitude != 0.0D)
      for (int i = 1; ; i++)
      {
        if (i >= radii.length)
          return;
        // range holds min/max longitude followed by min/max latitude
        double[] range = MapUtils.getRange(this.activity.mMyLongitude, this.activity.mMyLatitude, radii[i]);
        this.activity.nearListBean.list.get(i).min_latitude = range[2];
        this.activity.nearListBean.list.get(i).max_latitude = range[3];
        this.activity.nearListBean.list.get(i).min_longitude = range[0];
        this.activity.nearListBean.list.get(i).max_longitude = range[1];
      }
  }
}
