/*
 * Turns a distance under the km key of a filter result map into a bounding box around the last
 * known location, writing four bound keys back into the same map.
 */
package com.framework.component.module.filter;

import com.baidu.location.BDLocation;
import com.dev.framework.util.LToast;
import com.framework.component.map.MapUtil;

import java.util.HashMap;

public class FilterUtils {

  public static boolean applyDistanceBounds(HashMap<String, Object> result) {
    if (result.containsKey("km")) {
      // A value that is not a Double throws ClassCastException, and null throws
      // NullPointerException.
      double aDouble = (Double) result.get("km");
      // With no location yet, this starts a request with empty callbacks, shows a toast and
      // returns false, leaving the map unchanged.
      if (MapUtil.lastLocation == null) {
        MapUtil.requestLocation(new MapUtil.OnLocationCallBack() {
          @Override
          public void onLocating() {
          }

          @Override
          public void onLocationSuccess(BDLocation bdLocation) {
          }

          @Override
          public void onLocationFailed(String errorMsg) {
          }
        }, false, 2000);
        LToast.show("无法获取当前位置");

        return false;
      }
      // The cast truncates, so 1500.0 becomes 1500.
      double[] d = MapUtil.computeBoundingBox(MapUtil.lastLocation.getLongitude(),
          MapUtil.lastLocation.getLatitude(), (int) aDouble);
      double minLongitude = d[0];
      double maxLongitude = d[1];
      double minLatitude = d[2];
      double maxLatitude = d[3];

      result.put("minLongitude", minLongitude);
      result.put("maxLongitude", maxLongitude);
      result.put("minLatitude", minLatitude);
      result.put("maxLatitude", maxLatitude);

      return true;
    }

    return true;
  }
}
