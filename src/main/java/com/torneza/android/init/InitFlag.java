package com.torneza.android.init;

public class InitFlag {
    public boolean isMainFinished() {
        return false;
    }
    public void setSplashLoaded(boolean p0) {
    }
    public long getAppStartTime() {
        return 0L;
    }
    public void setAppStartTime(long p0) {
    }
    public long getSplashStartTime() {
        return 0L;
    }
    public void setSplashStartTime(long p0) {
    }
    public void setCheckFlag(boolean p0) {
    }
    public void setAppLoaded(boolean p0) {
    }
    public boolean isAllLoaded() {
        return false;
    }
    public void setNHPluginStatus(com.torneza.android.init.InitFlag.PluginStatus p0) {
    }
    public int getNHPluginStatus() {
        return 0;
    }
    public void setShPluginStatus(com.torneza.android.init.InitFlag.PluginStatus p0) {
    }
    public int getShPluginStatus() {
        return 0;
    }

    public static class PluginStatus implements java.io.Serializable {
        public static final java.lang.String IDLE = null;
        public static final java.lang.String LOADED = null;

    }
}
