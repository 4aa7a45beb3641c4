/*
 * Holds the per-client identifiers that travel with an upload; it is a plain mutable bean whose
 * fields stay null until set.
 */
package com.cydetec.common.dig;

/**
 * dig params to get the district data of dig
 */

public class DigParams {
    /**
     * from the environment of dig
     */
    private String mChannel;
    /**
     * the Epermission UserAgent
     */
    private String mUserAgent;
    /**
     * Together with uuid, channel and package name, this is copied by DigDataFactory into the body
     * of every batch, with channel sent as flavor.
     */
    private String mUdid;
    private String mUuid;
    /**
     * from the userService
     */

    private String mSsid;
    private String mToken;
    /**
     * from the appService
     */

    private String mPkgName;

    /**
     * Setters here store the value as given with no checks, so a null or empty string is kept as
     * is.
     */
    public String getUserAgent() {
        return mUserAgent;
    }

    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public String getUdid() {
        return mUdid;
    }

    public void setUdid(String udid) {
        mUdid = udid;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public String getSsid() {
        return mSsid;
    }

    public void setSsid(String ssid) {
        mSsid = ssid;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public void setPkgName(String pkgName) {
        mPkgName = pkgName;
    }
}
