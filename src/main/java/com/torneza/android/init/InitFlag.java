package com.torneza.android.init;

/**
 * State of the start: which init stages are done, the start times, and the load status of the
 * business plug-ins.
 */
public class InitFlag {

    /** Load status of a business plug-in. */
    public enum PluginStatus {
        IDLE, LOADING, LOADED, FAILED
    }

    private volatile boolean appLoaded;
    private volatile boolean splashLoaded;
    private volatile boolean mainFinished;
    private boolean checkFlag;
    private long appStartTime;
    private long splashStartTime;
    private volatile PluginStatus shPluginStatus = PluginStatus.IDLE;
    private volatile PluginStatus nhPluginStatus = PluginStatus.IDLE;

    public boolean isAppLoaded() {
        return appLoaded;
    }

    public void setAppLoaded(boolean appLoaded) {
        this.appLoaded = appLoaded;
    }

    public boolean isSplashLoaded() {
        return splashLoaded;
    }

    public void setSplashLoaded(boolean splashLoaded) {
        this.splashLoaded = splashLoaded;
    }

    /** Both the app and the splash init are done. */
    public boolean isAllLoaded() {
        return appLoaded && splashLoaded;
    }

    /** The main listeners have been told that both init stages are done. */
    public boolean isMainFinished() {
        return mainFinished;
    }

    public void setMainFinished(boolean mainFinished) {
        this.mainFinished = mainFinished;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public long getAppStartTime() {
        return appStartTime;
    }

    public void setAppStartTime(long appStartTime) {
        this.appStartTime = appStartTime;
    }

    public long getSplashStartTime() {
        return splashStartTime;
    }

    public void setSplashStartTime(long splashStartTime) {
        this.splashStartTime = splashStartTime;
    }

    public PluginStatus getShPluginStatus() {
        return shPluginStatus;
    }

    public void setShPluginStatus(PluginStatus shPluginStatus) {
        this.shPluginStatus = shPluginStatus;
    }

    public PluginStatus getNHPluginStatus() {
        return nhPluginStatus;
    }

    public void setNHPluginStatus(PluginStatus nhPluginStatus) {
        this.nhPluginStatus = nhPluginStatus;
    }
}
