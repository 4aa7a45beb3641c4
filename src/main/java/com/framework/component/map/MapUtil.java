/*
 * Holds shared static map state and helpers: the current BaiduMap and its pixel size, conversions
 * between screen points and coordinates, and coordinates just beyond the visible edges. It also
 * computes a spherical bounding box around a point and runs location requests through one reused
 * LocationClient. setBaiduMap and setMapSize must be called before the conversion and edge methods
 * give map-based values; without a map they return fixed fallbacks such as 1, (0,0) or zoom 14.
 * release clears the map and stops location updates. Successful fixes are cached in lastLocation
 * and reused for two minutes.
 */
package com.framework.component.map;

import android.graphics.Point;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.dev.framework.util.PermissionUtil;
import com.framework.component.analysis.AnalysisTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.Utils;

/**
 * Map相关的工具类 包括响应提示信息等
 */
public class MapUtil {
    public static final String NO_PERMISSION_MSG = "无法获取定位权限";
    public static final String LOCATING_MSG = "正在获取定位信息";
    public static final String LOCATION_FAIL_MSG = "无法获取定位信息,请稍后再试";

    /**
     * One client serves every request; requestLocation creates it on first use, and release stops
     * and drops it.
     */
    private static LocationClient locationClient;
    private static BDLocationListener locationListener;
    /**
     * Number of non-success results since the last requestLocation before onLocationFailed is
     * sent.
     */
    private static int MAX_FAIL_COUNT = 5;
    private static int failCount = 0;
    /**
     * Pixel size of the map view, set through setMapSize; the edge methods scale their points by
     * it, so a size of 0 collapses those points onto the screen origin.
     */
    static int mapWidth;
    static int mapHeight;
    public static final int DEFAULT_SCAN_SPAN = 2000;
    /**
     * 定位有效时间
     */
    public static final long LOCATION_VALID_MS = 2 * 60 * 1000;


    static BaiduMap baiduMap;
    /**
     * Last cached fix and the System.currentTimeMillis() value at which it was stored; only the
     * location listener writes them.
     */
    public static BDLocation lastLocation;
    public static long lastLocationTime;

    public static void setBaiduMap(BaiduMap baiduMap) {
        MapUtil.baiduMap = baiduMap;
    }

    public static void setMapWidth(int width) {
        mapWidth = width;
    }

    public static void setMapHeight(int height) {
        mapHeight = height;
    }

    public static void setMapSize(int width, int height) {
        setMapWidth(width);
        setMapHeight(height);
    }

    /**
     * Also stops any running location updates; the cached lastLocation is kept.
     */
    public static void release() {
        baiduMap = null;
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    /**
     * Longitude difference between the top-left screen corner and the point pixel pixels to its
     * right, i.e. the longitude covered by that many pixels at the current zoom; returns 1 without
     * a map.
     */
    public static double getLongitudeSpan(int pixel) {
        if (baiduMap == null) {
            return 1;
        }
        LatLng centerLatLng = baiduMap.getProjection().fromScreenLocation(new Point(0, 0));
        LatLng edgeLatLng = baiduMap.getProjection().fromScreenLocation(new Point(pixel, 0));
        return edgeLatLng.longitude - centerLatLng.longitude;
    }

    /**
     * Screen y grows downward, so subtracting the lower point's latitude from the top one gives
     * the span of pixel rows; returns 1 without a map.
     */
    public static double getLatitudeSpan(int pixel) {
        if (baiduMap == null) {
            return 1;
        }
        LatLng centerLatLng = baiduMap.getProjection().fromScreenLocation(new Point(0, 0));
        LatLng edgeLatLng = baiduMap.getProjection().fromScreenLocation(new Point(0, pixel));
        return centerLatLng.latitude - edgeLatLng.latitude;
    }

    public static Point toScreenPoint(LatLng latLng) {
        if (baiduMap == null) {
            return new Point(0, 0);
        } else {
            return baiduMap.getProjection().toScreenLocation(latLng);
        }
    }

    public static LatLng toLatLng(Point point) {
        if (baiduMap == null) {
            return new LatLng(0, 0);
        } else {
            return baiduMap.getProjection().fromScreenLocation(point);
        }
    }

    public static float getZoomLevel() {
        return baiduMap == null ? 14 : baiduMap.getMapStatus().zoom;
    }

    /**
     * Returns {latitude, longitude}, latitude first; without a map it returns {0.1, 0.1}.
     */
    public static double[] getCenterCoord() {
        if (baiduMap == null) {
            return new double[]{0.1, 0.1};
        }
        LatLng target = baiduMap.getMapStatus().target;
        return new double[]{target.latitude, target.longitude};
    }

    public static LatLng getCenterLatLng() {
        return baiduMap == null ? new LatLng(0, 0) : baiduMap.getMapStatus().target;
    }

    public static double distanceBetween(LatLng latLng1, LatLng latLng2) {
        return euclideanDistance(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude);
    }

    /**
     * Straight-line distance in degrees, treating latitude and longitude as plane axes, not
     * metres; (0,0) to (3,4) gives 5.
     */
    public static double euclideanDistance(double lat1, double lng1, double lat2, double lng2) {
        return Math.sqrt((lat1 - lat2) * (lat1 - lat2) + (lng1 - lng2) * (lng1 - lng2));
    }

    /**
     * Projects a point past the lower screen edge (y greater than mapHeight) and returns its
     * latitude. In high level mode it goes a full map height further (y = 2 * mapHeight);
     * otherwise it goes mapHeight / (2 * zoomFactor) further, so mapHeight 1000 and zoomFactor 2
     * give y = 1250. Returns 1 without a map and 0 without a projection.
     */
    public static double getTopLatitude() {
        if (baiduMap == null) {
            return 1;
        }
        Point screenPoint = new Point();

        if (MapConfig.isHighLevel) {
            screenPoint.x = mapWidth;
            screenPoint.y = mapHeight * 2;
        } else {
            screenPoint.x = 0;
            screenPoint.y = mapHeight + (mapHeight / (2 * MapConfig.zoomFactor));
        }
        Projection projection = baiduMap.getProjection();
        if (projection != null) {
            return projection.fromScreenLocation(screenPoint).latitude;
        }
        return 0;
    }



    /**
     * Mirror of getTopLatitude above the screen: y = -mapHeight in high level mode, else
     * -mapHeight / (2 * zoomFactor), e.g. -250 for mapHeight 1000 and zoomFactor 2.
     */
    public static double getBottomLatitude() {
        if (baiduMap == null) {
            return 1;
        }
        Point screenPoint = new Point();

        if (MapConfig.isHighLevel) {
            screenPoint.x = -mapWidth;
            screenPoint.y = -mapHeight;
        } else {
            screenPoint.x = 0;
            screenPoint.y = -mapHeight / (2 * MapConfig.zoomFactor);
        }
        Projection projection = baiduMap.getProjection();
        if (projection != null) {
            return projection.fromScreenLocation(screenPoint).latitude;
        }
        return 0;
    }

    /**
     * Longitude of a point left of the view: x = -mapWidth in high level mode, else -mapWidth / (2
     * * scaleDivisor), e.g. -270 for mapWidth 1080 and scaleDivisor 2.
     */
    public static double getLeftLongitude() {

        if (baiduMap == null) {
            return 1;
        }
        Point screenPoint = new Point();
        if (MapConfig.isHighLevel) {
            screenPoint.x = -mapWidth;
            screenPoint.y = -mapHeight;
        } else {
            screenPoint.x = -mapWidth / (2 * MapConfig.scaleDivisor);
            screenPoint.y = 0;
        }
        Projection projection = baiduMap.getProjection();
        if (projection != null) {
            return projection.fromScreenLocation(screenPoint).longitude;
        }
        return 0;
    }

    /**
     * Longitude of a point right of the view: x = 2 * mapWidth in high level mode, else mapWidth
     * plus mapWidth / (2 * scaleDivisor), e.g. 1350 for mapWidth 1080 and scaleDivisor 2.
     */
    public static double getRightLongitude() {
        if (baiduMap == null) {
            return 1;
        }
        Point screenPoint = new Point();
        if (MapConfig.isHighLevel) {
            screenPoint.x = mapWidth * 2;
            screenPoint.y = mapHeight * 2;
        } else {
            screenPoint.x = mapWidth + mapWidth / (2 * MapConfig.scaleDivisor);
            screenPoint.y = 0;
        }
        Projection projection = baiduMap.getProjection();
        if (projection != null) {
            return projection.fromScreenLocation(screenPoint).longitude;
        }
        return 0;
    }

    /**
     * 计算以指定点为中心、radius（米）为半径的范围
     *
     * @return {最小经度, 最大经度, 最小纬度, 最大纬度}
     */
    public static double[] computeBoundingBox(double longitude, double latitude, int radius) {
        // Works on a sphere of EARTH_RADIUS metres with angular radius d = radius / EARTH_RADIUS.
        // The longitude offset solves cos d = sin²φ + cos²φ·cos Δλ for a point on the same
        // latitude φ. For radius 1000 at latitude 31 this gives d ≈ 0.009° and Δλ ≈ 0.0105°.
        double[] range = new double[4];
        double radLat = DEG_TO_RAD * latitude;
        double sinLat = Math.sin(radLat);
        double cosLat = Math.cos(radLat);
        double cosDistance = Math.cos(radius / EARTH_RADIUS);
        double deltaLng = Math.acos((cosDistance - sinLat * sinLat) / (cosLat * cosLat)) / DEG_TO_RAD;
        range[0] = longitude - deltaLng;
        range[1] = deltaLng + longitude;
        // 纬度边界的正弦值为一元二次方程 x^2 + b*x + c = 0 的两个根
        double b = 0.0 - sinLat * (2.0 * cosDistance);
        double c = cosDistance * cosDistance - cosLat * cosLat;
        // The two roots equal sin(φ - d) and sin(φ + d), so the latitude bounds are the centre
        // latitude minus and plus d. Latitude 31 with radius 1000 gives about 30.991 to 31.009;
        // 57.29577951307855 is degrees per radian (180/π).
        double minSin = (0.0 - b - Math.sqrt(b * b - 4.0 * c)) / 2.0;
        double maxSin = (Math.sqrt(b * b - c * 4.0) + (0.0 - b)) / 2.0;
        double minLat = 57.29577951307855 * Math.asin(minSin);
        double maxLat = Math.asin(maxSin) * 57.29577951307855;
        range[2] = minLat;
        range[3] = maxLat;
        return range;
    }

    /**
     * 定位结果回调
     */
    public interface OnLocationCallBack {
        public void onLocating();                       // 正在定位中

        public void onLocationSuccess(BDLocation bdLocation);      // 定位成功

        public void onLocationFailed(String failMsg);          // 失败信息的提供
    }

    private static final double PI = 3.14159265359;

    // 从角度到弧度的转换常量
    private static final double DEG_TO_RAD = 0.01745329252;

    //地球半径（米）
    private static final double EARTH_RADIUS = 6.3706935E06;

    /**
     * When location is enabled and a fix under two minutes old is cached, the callback gets it at
     * once and no client starts; with a null callback a new run starts anyway. Otherwise the
     * shared client is configured with the given scanSpan, high accuracy and bd09ll coordinates,
     * started, and given a fresh listener. With location disabled the callback receives
     * NO_PERMISSION_MSG.
     */
    public static void requestLocation(final OnLocationCallBack callBack, final boolean keepLocating, int scanSpan) {
        if (Utils.isLocationServiceEnabled() || PermissionUtil.isLocationEnabled(AppApplication.getInstance().getApplicationContext())) {
            if(isLocationFresh() && callBack != null){
                callBack.onLocationSuccess(lastLocation);
            }else {
                // Fail counting restarts with each new run; a success does not reset it.
                failCount = 0;
                LocationClientOption option = new LocationClientOption();
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setCoorType("bd09ll");
                option.setScanSpan(scanSpan);
                option.setOpenGps(true);
                option.setIsNeedLocationPoiList(true);
                option.setEnableSimulateGps(true);
                option.setIsNeedAddress(true);
                option.SetIgnoreCacheException(true);
                if (locationClient == null) {
                    locationClient = new LocationClient(AppApplication.getInstance());
                }

                locationClient.setLocOption(option);
                locationClient.start();
                // Any listener from an earlier call is removed before the new one is added.
                if (locationListener != null) {
                    locationClient.unRegisterLocationListener(locationListener);
                }
                locationClient.registerLocationListener(locationListener = new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        VdsAgent.onReceiveLocation(this, bdLocation);
                        int locType = bdLocation.getLocType();
                        // Only location types 61 and 161 count as a fix; every other type counts
                        // as a failure.
                        if (locType == 61 || locType == 161) {
                            // A one-shot request stops the client after the first fix; with
                            // keepLocating the client keeps delivering results to this listener.
                            if (!keepLocating) {
                                locationClient.stop();
                            }
                            if (callBack != null) {
                                callBack.onLocationSuccess(bdLocation);
                            }
                            // The cache is written only once the previous fix has gone stale.
                            // Within two minutes of a stored fix, newer fixes reach the callback
                            // but do not replace lastLocation or its time.
                            if (!isLocationFresh()) {
                                lastLocation = bdLocation;
                                lastLocationTime = System.currentTimeMillis();
                                AnalysisTool.getInstance().trackUserLocation(lastLocation.getLatitude(),lastLocation.getLongitude());
                            }
                        } else {
                            failCount += 1;
                            // The first four failures report onLocating. The fifth and each later
                            // failure report LOCATION_FAIL_MSG, because failCount keeps growing
                            // past MAX_FAIL_COUNT.
                            if (failCount >= MAX_FAIL_COUNT) {
                                if (callBack != null) {
                                    callBack.onLocationFailed(LOCATION_FAIL_MSG);
                                }
                                //失败后
                                if (!keepLocating) {
                                    locationClient.stop();
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onLocating();
                                }
                            }
                        }
                    }
                });
            }

        } else {
            if (callBack != null) {
                callBack.onLocationFailed(NO_PERMISSION_MSG);
            }
        }
    }

    /**
     * True only for a cached fix stored less than LOCATION_VALID_MS ago.
     */
    public static boolean isLocationFresh(){
        return lastLocation != null && System.currentTimeMillis() - MapUtil.lastLocationTime < LOCATION_VALID_MS;
    }
}
