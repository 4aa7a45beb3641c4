// Stand-in for the Baidu location SDK's request options: holds what the app sets.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    int scanSpan;
    String coorType;
    boolean openGps;
    LocationMode locationMode;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    /**
     * Ignored here, while the SDK then adds the address to each location.
     */
    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }
}
