/*
 * Location helper held as a process-wide singleton. getRange turns a point and a radius in meters
 * into a bounding box on a sphere of radius DEF_R. getNearByPos fills the shared nearListBean with
 * boxes of 500, 1000 and 1500 m around a fix. initLocation takes one fix from the Baidu
 * LocationClient, fills the boxes and stops. openGPS uses the same client field, reports fixes to
 * an OnLocationCallBack and, depending on status, keeps or stops the updates.
 */
package com.cydetec.sh.android.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.NearListBean;

public  class MapUtils
{
    
    private LatLng mMyLatLng;
    private BaiduMap mBaiduMap;
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static MapUtils instance = null;
    /**
     * Static and shared, so the boxes that getNearByPos writes here come from whichever listener
     * fired last.
     */
    public static NearListBean nearListBean = new NearListBean();
    private static final double DEF_PI = 3.14159265359; // PI
    private static final double DEF_PI180 = 0.01745329252; // PI/180.0
    /**
     * In meters, the same unit as the radius r given to getRange.
     */
    private static final double DEF_R =6370693.5; // radius of earth
    
    public static MapUtils getInstance() {
        if (instance == null) {
            instance = new MapUtils();
        }
        return instance;
    }
    
    
    private MapUtils()
    {
    }
    
    /**
     * Returns {west lon, east lon, south lat, north lat} in degrees. cosR is the cosine of the
     * angular radius d = r/DEF_R. The longitude offset solves the spherical law of cosines for two
     * points on the same latitude. The latitude bounds come from the two roots, sin(lat−d) and
     * sin(lat+d), of x² − 2·sinLat·cosR·x + (cosR² − cosLat²) = 0. Example: lat 31 and r 1000 give
     * d ≈ 0.00899°, so latitudes run from about 30.99101 to 31.00899, with a longitude offset of
     * about 0.0105°.
     */
    public static double[] getRange(double lon, double lat, int r)
    {
        double[] range2 = new double[4];
        //算出弧度
        double tmpLat = lat * DEF_PI180;
        
        double sinLat = Math.sin(tmpLat);
        
        double cosLat = Math.cos(tmpLat);  
        
        double cosR = Math.cos(r/ DEF_R);
        
        double tmpLon = Math.acos((cosR - sinLat * sinLat) / (cosLat * cosLat));
        
        double lon_diff = tmpLon / DEF_PI180;
        
        double lon_1 = lon - lon_diff;  
        
        double lon_2 = lon + lon_diff;  
        
        double b=0,c=0;
        
        b=-2*sinLat*cosR;
        
        c=(cosR*cosR)-(cosLat*cosLat);
        
        double rtLa = (-b-Math.sqrt((b*b)-4*c))/2;
        
        double rtLa2=(-b+Math.sqrt((b*b)-4*c))/2;
        
        double lat1 = Math.asin(rtLa)*(180/DEF_PI);

        double lat2 = Math.asin(rtLa2)*(180/DEF_PI);

        range2[0] = lon_1;
        range2[1] = lon_2;

        range2[2] = lat1;
        range2[3] = lat2;

        return range2;
    }
    
    
    LocationClient mLocationClient;
    
    BDLocationListener mLocationListener;
    
    /**
     * Starts the client with a 2000 ms scan interval. The listener fills nearListBean from a
     * non-null fix and then stops the client, so the client yields one fix per start.
     */
    public void initLocation()
    {
        mLocationClient = new LocationClient(BaseApplication.getApplication());
        // 设置相关参数
        LocationClientOption option = new LocationClientOption();
        // 高精度，GPS+NETWORK
        option.setLocationMode(com.baidu.location.LocationClientOption.LocationMode.Hight_Accuracy);
        // 百度经纬度坐标系
        option.setCoorType("bd09ll");
        option.setScanSpan(2000);
        option.setOpenGps(true);
        option.setIsNeedLocationPoiList(true);
        option.setEnableSimulateGps(true);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        mLocationClient.registerLocationListener(mLocationListener = new BDLocationListener()
        {
            @Override
            public void onReceiveLocation(BDLocation location)
            {
                if (location != null)
                {
                    
                    getNearByPos(location);
                }
                if (mLocationClient.isStarted())
                {
                    mLocationClient.stop();
                }
            }
        });
        
    }
    
    final void getNearByPos(BDLocation location)
    {
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // The loop skips rs[0], so entry 0 of nearListBean.list is never written. Entries 1 to 3
        // get the 500, 1000 and 1500 m boxes, so the list must hold at least four entries.
        int[] rs = new int[] { 0, 500, 1000, 1500 };
        // A latitude of exactly 0 is taken as no fix and leaves the boxes unchanged.
        if (lat != 0)
        {
            for (int i = 1; i < rs.length; i++)
            {
                double[] res = getRange(lon, lat, rs[i]);
                nearListBean.list.get(i).min_latitude = res[2];
                nearListBean.list.get(i).max_latitude = res[3];
                nearListBean.list.get(i).min_longitude = res[0];
                nearListBean.list.get(i).max_longitude = res[1];
            }
        }
    }
    
    OnLocationCallBack callBack;
    
    /**
     * With status true the client keeps reporting every 2000 ms. With status false it stops after
     * the first fix that has a city and drops the callback.
     */
    public void openGPS(OnLocationCallBack callBack,final boolean status)
    {
        this.callBack = callBack;
        // 设置相关参数
        LocationClientOption option = new LocationClientOption();
        // 高精度，GPS+NETWORK
        option.setLocationMode(com.baidu.location.LocationClientOption.LocationMode.Hight_Accuracy);
        // 百度经纬度坐标系
        option.setCoorType("bd09ll");
        option.setScanSpan(2000);
        option.setOpenGps(true);
        option.setIsNeedLocationPoiList(true);
        option.setEnableSimulateGps(true);
        option.setIsNeedAddress(true);
        
        // Reuses the client from initLocation. Each call replaces the listener registered before it.
        if(mLocationClient == null)
            mLocationClient = new LocationClient(BaseApplication.getApplication());
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        if (mLocationListener != null)
            mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.registerLocationListener(mLocationListener = new BDLocationListener()
        {
            @Override
            public void onReceiveLocation(BDLocation location)
            {
                // A fix without a city counts as a failure and does not stop the client, so
                // further fixes keep arriving.
                if (StringUtils.isEmpty(location.getCity()))
                {
                    if(MapUtils.this.callBack!=null)
                    MapUtils.this.callBack.onLocationFailed();
                } else
                {
                    // The boxes are refreshed only while a callback is set.
                    if (MapUtils.this.callBack != null)
                    {
                        MapUtils.this.callBack.onReceiveLocation(location);
                        getNearByPos(location);
                    }
                    if (!status)
                    {
                        mLocationClient.stop();
                        MapUtils.this.callBack = null;
                    }
                }
            }
        });
        
    }  
    
    public interface OnLocationCallBack
    {
        void onReceiveLocation(BDLocation location);
        
        void onLocationFailed();
    }
}
