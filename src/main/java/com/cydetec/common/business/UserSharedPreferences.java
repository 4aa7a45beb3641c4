/*
 * Lazily created singleton over the app's private "config" preferences file. It holds login data
 * (access token, username, display name, ids, icon), the default city as Gson JSON, the
 * update-dialog flag and a last-visited URL. Each setter puts one key and commits synchronously.
 * Missing string keys read as null except where a getter gives another default.
 */
package com.cydetec.common.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.cydetec.sh.android.application.AppApplication;

public class UserSharedPreferences {
    /**
     * Created on the first getInstance call; the constructor needs AppApplication's instance to
     * exist by then.
     */
    private static UserSharedPreferences userSharedPreferences;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private UserSharedPreferences() {
        // Opened on the application context, so every caller shares one file regardless of which
        // screen asks.
        sharedPreferences = AppApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
    }

    public static UserSharedPreferences getInstance() {
        if (userSharedPreferences == null) {
            userSharedPreferences = new UserSharedPreferences();
        }
        return userSharedPreferences;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Exposes the shared editor; writes made through it land in the same "config" file as the
     * setters here.
     */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    /**
     * @return access token from cache
     */
    public String getAccessToken() {
        // Returns null when no token is stored.
        return sharedPreferences.getString("accessToken", null);
    }

    /**
     * store the access token
     *
     * @param accessToken
     */
    public void setAccessToken(String accessToken) {
        editor.putString("accessToken", accessToken);
        // commit blocks until the value is written; every setter below follows the same pattern.
        editor.commit();
    }

    public String getUsername() {
        return sharedPreferences.getString("username", null);
    }

    public void setUsername(String username) {
        editor.putString("username", username);
        editor.commit();
    }

    public void setFavIcon(String favIcon) {
        editor.putString("fav_icon", favIcon);
        editor.commit();
    }

    public String getFavIcon() {
        return sharedPreferences.getString("fav_icon", null);
    }


    public void setFavIconPath(String favIconPath) {
        editor.putString("fav_icon_path", favIconPath);
        editor.commit();
    }

    public String getFavIconPath() {
        return sharedPreferences.getString("fav_icon_path", null);
    }

    public void setOpenId(String openId) {
        editor.putString("open_id", openId);
        editor.commit();
    }

    public String getOpenId() {
        return sharedPreferences.getString("open_id", null);
    }


    /**
     * get platform id
     */
    public String getPlatformId() {
        return sharedPreferences.getString("platform_id", null);
    }

    /**
     * PushSettingSharedPreferences names its per-user file from this value when that singleton is
     * first built.
     */
    public String getClientUCID() {
        return sharedPreferences.getString("clientUCID", null);
    }

    public void setClientUCID(String clientUCID) {
        editor.putString("clientUCID", clientUCID);
        editor.commit();
    }

    public void setPlatformId(String platformId) {
        editor.putString("platform_id", platformId);
        editor.commit();
    }

    public String getLoggingPlatformId() {
        return sharedPreferences.getString("logging_platform_id", null);
    }

    public String getDisplayName() {
        // A missing or empty display name falls back to getUsername, which may itself return null.
        String displayName = sharedPreferences.getString("display_name", null);
        if (displayName == null || displayName.length() <= 0) {
            //Use username while display name is null/empty
            displayName = getUsername();
        }
        return displayName;
    }

    public void setDisplayName(String displayName) {
        editor.putString("display_name", displayName);
        editor.commit();
    }

    public CityInfo getDefultCity() {
        // With no stored value, Gson's fromJson receives null and returns null, so callers must
        // handle a missing city.
        String cityInfoStr = sharedPreferences.getString("defultCity", null);
        Gson gson = new Gson();
        return gson.fromJson(cityInfoStr, CityInfo.class);
    }

    public void setDefultCity(CityInfo cityInfo) {
        Gson gson = new Gson();
        // The whole CityInfo is serialized to JSON, so a later getDefultCity restores all four
        // public fields.
        String cityInfoStr = gson.toJson(cityInfo);
        editor.putString("defultCity", cityInfoStr);
        editor.commit();
    }

    public boolean getShowUpdateDialog() {
        // Defaults to false; BjActivityHelper reads this flag and clears it on each launch.
        return sharedPreferences.getBoolean("isShowUpdateDialog", false);
    }

    public void setShowUpdateDialog(boolean isShow) {
        editor.putBoolean("isShowUpdateDialog", isShow);
        editor.commit();
    }

    /**
     * Reads the default preferences file, not "config", and falls back to "cydetec".
     */
    public String getChannel() {
        return PreferenceManager
                .getDefaultSharedPreferences(AppApplication.getInstance()).getString("lianjiachannel", "cydetec");
    }

    public void setLastNationUrl(String getLastNationUrl) {
        editor.putString("js_dataLJViewStatusForOverseaNationURL", getLastNationUrl);
        editor.commit();
    }
    public String getLastNationUrl() {
        // Returns an empty string, not null, when the key is unset.
        return sharedPreferences.getString("js_dataLJViewStatusForOverseaNationURL", "");
    }
}
