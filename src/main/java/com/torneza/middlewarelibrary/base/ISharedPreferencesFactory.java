package com.torneza.middlewarelibrary.base;

import android.content.SharedPreferences;

import com.torneza.middlewarelibrary.bean.CityInfo;

import java.util.List;

/**
 * The app's stored settings: the signed-in user, the city, one-time prompts and flags.
 */
public interface ISharedPreferencesFactory {

    SharedPreferences getPreferences();

    SharedPreferences.Editor getEditor();

    String getString(String key);

    void putString(String key, String value);

    void remove(String key);

    // user
    String getToken();

    void setToken(String token);

    String getUcid();

    String getUserName();

    void setUserName(String userName);

    String getNickName();

    void setNickName(String nickName);

    String getAvatarUrl();

    void setAvatarUrl(String url);

    String getPhoneNumber();

    void setPhoneNumber(String phone);

    String getUserContact();

    String getUserInfo();

    void setUserInfo(String userInfo);

    void setClientId(String clientId);

    String getOldClientId();

    String getLoginType();

    String getOpenId();

    String getThirdPartType();

    void saveThirdPartType(String type);

    String getThirdPartyPlatform();

    void setThirdPartyPlatform(String platform);

    void setPlatformName(String name);

    void setPlatformLoginInfo(String info);

    void setPlatformClientId(String clientId);

    void setPlatformAccessToken(String token);

    void setPasswordSetFlag(String flag);

    void setFlag(String key);

    // push
    String getRegistrationId();

    String getPushId();

    // city
    CityInfo getCityInfo();

    void saveCityInfo(CityInfo cityInfo);

    CityInfo getCurrentCity();

    // launch and prompts
    boolean isFirstLaunch();

    void setFirstLaunch(boolean firstLaunch);

    int getLaunchVersion();

    void setLaunchVersion(int version);

    String getGuideTag(String tag);

    void saveGuideTag(String tag);

    boolean shouldShowSchoolStatement();

    void setShowSchoolStatement(boolean show);

    void setShowSaleHouseGuide(boolean show);

    /** Whether the signed-in user has a house listed as its owner. */
    void setHostHouseFlag(boolean hasHouse);

    java.util.List<String> getHouseCodes();

    boolean isShowReportTip();

    void setShowReportTip(boolean show);

    boolean isShowCommentGuide();

    void setShowCommentGuide(boolean show);

    boolean isSellModePromptShown();

    void setSellModePromptShown(boolean shown);

    /** The viewing record whose agent rating was last offered. */
    String getLastPromptedRecordId();

    void setLastPromptedRecordId(String recordId);

    boolean isHostAccountOpened();

    int getHostManageListCount();

    void setHostManageListCount(int count);

    /** Red dot of the points entry. */
    void setIntegralRedPoint(boolean show);

    /** Red dot of the house-showing entry. */
    void setHouseShowingRedPoint(boolean show);

    String getCommentDraft(String houseCode);

    // debug
    List<String> getHostIpList();

    void addHostIp(String ip);

    String getPasswordSetFlag();

    long getLastUpdateCheckTime();

    void setLastUpdateCheckTime(long time);

    /** Whether the update dialog is due at the next chance. */
    void setShouldShowUpdate(boolean show);
}
