/*
 * Stores the app's settings in one private SharedPreferences file, reached through a lazily made
 * singleton. No values are cached here: each getter reads the file through the application
 * context, and each setter writes one key with apply. Text getters give "" for a missing key,
 * except those that ask for a null default. The city and the host address history are kept as Gson
 * JSON; saving the city and the update flag also write into another library's
 * UserSharedPreferences. Writing null through putString removes the key, which is how
 * LoginOutManager clears the user.
 */
package com.torneza.middlewarelibrary.base;

import com.cydetec.common.business.UserSharedPreferences;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torneza.middlewarelibrary.bean.CityInfo;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings in one SharedPreferences file.
 */
public class BaseSharedPreferences implements ISharedPreferencesFactory {
    /**
     * Renaming the file loses every stored value.
     */
    private static final String FILE = "base_preferences";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UCID = "ucid";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_AVATAR = "avatar_url";
    private static final String KEY_PHONE = "phone_number";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_OPEN_ID = "open_id";
    private static final String KEY_THIRD_PART_TYPE = "third_part_type";
    private static final String KEY_THIRD_PLATFORM = "third_platform";
    private static final String KEY_PLATFORM_NAME = "platform_name";
    private static final String KEY_PLATFORM_LOGIN_INFO = "platform_login_info";
    private static final String KEY_PLATFORM_CLIENT_ID = "platform_client_id";
    private static final String KEY_PLATFORM_TOKEN = "platform_access_token";
    /** The key the account screens set and remove as ConstantUtil.passwordIsSetKey. */
    private static final String KEY_PASSWORD_SET = com.torneza.middlewarelibrary.ljconst.ConstantUtil.passwordIsSetKey;
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_PUSH_ID = "push_id";
    private static final String KEY_CITY = "city_info";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LAUNCH_VERSION = "launch_version";
    private static final String KEY_GUIDE_PREFIX = "guide_";
    private static final String KEY_SCHOOL_STATEMENT = "show_school_statement";
    private static final String KEY_SALE_HOUSE_GUIDE = "show_sale_house_guide";
    private static final String KEY_HOST_HOUSE = "has_host_house";
    private static final String KEY_HOST_HOUSE_CODES = "host_house_codes";
    private static final String KEY_REPORT_TIP = "show_report_tip";
    private static final String KEY_COMMENT_GUIDE = "show_comment_guide";
    private static final String KEY_SELL_MODE_PROMPT = "sell_mode_prompt_shown";
    private static final String KEY_LAST_PROMPTED_RECORD = "last_prompted_record_id";
    private static final String KEY_HOST_COUNT = "host_manage_list_count";
    private static final String KEY_INTEGRAL_RED_POINT = "integral_red_point";
    private static final String KEY_HOUSESHOWING_RED_POINT = "houseshowing_red_point";
    private static final String KEY_HOST_IP = "host_ip";

    /**
     * Holds no preference data of its own, so all callers see the same values.
     */
    private static BaseSharedPreferences sInstance;
    private final Gson mGson = new Gson();

    public static synchronized BaseSharedPreferences getInstance() {
        if (sInstance == null) {
            sInstance = new BaseSharedPreferences();
        }
        return sInstance;
    }

    @Override
    public SharedPreferences getPreferences() {
        // Android returns one shared SharedPreferences object per file name, so calling this every
        // time stays consistent; the application must be set in APPConfigHelper before the first
        // read.
        return APPConfigHelper.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    @Override
    public String getString(String key) {
        // A missing or removed key gives "", so callers test with TextUtils.isEmpty, not for null.
        return getPreferences().getString(key, "");
    }

    @Override
    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        getEditor().putString(key, value).apply();
    }

    @Override
    public void remove(String key) {
        getEditor().remove(key).apply();
    }

    private boolean getBoolean(String key, boolean def) {
        return getPreferences().getBoolean(key, def);
    }

    private void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    // ---- user

    @Override
    public String getToken() {
        return getString(KEY_TOKEN);
    }

    @Override
    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    @Override
    public String getUcid() {
        // the user's id: the client id that the sign-in stores (nothing stores one under KEY_UCID)
        return getString(KEY_CLIENT_ID);
    }

    @Override
    public String getUserName() {
        return getString(KEY_USER_NAME);
    }

    @Override
    public void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    @Override
    public String getNickName() {
        return getString(KEY_NICK_NAME);
    }

    @Override
    public void setNickName(String nickName) {
        putString(KEY_NICK_NAME, nickName);
    }

    @Override
    public String getAvatarUrl() {
        return getString(KEY_AVATAR);
    }

    @Override
    public void setAvatarUrl(String url) {
        putString(KEY_AVATAR, url);
    }

    @Override
    public String getPhoneNumber() {
        return getString(KEY_PHONE);
    }

    @Override
    public void setPhoneNumber(String phone) {
        putString(KEY_PHONE, phone);
    }

    /** The phone number, else the user name. */
    @Override
    public String getUserContact() {
        String phone = getPhoneNumber();
        // With phone "" and user name "user1", the result is "user1"; with both empty it is "".
        return TextUtils.isEmpty(phone) ? getUserName() : phone;
    }

    @Override
    public String getUserInfo() {
        return getString(KEY_USER_INFO);
    }

    @Override
    public void setUserInfo(String userInfo) {
        putString(KEY_USER_INFO, userInfo);
    }

    @Override
    public void setClientId(String clientId) {
        putString(KEY_CLIENT_ID, clientId);
    }

    @Override
    public String getOldClientId() {
        return getString(KEY_CLIENT_ID);
    }

    @Override
    public String getLoginType() {
        // Uses a null default, so an unset login type reads as null, not "".
        return getPreferences().getString(KEY_LOGIN_TYPE, null);
    }

    @Override
    public String getOpenId() {
        return getString(KEY_OPEN_ID);
    }

    @Override
    public String getThirdPartType() {
        return getString(KEY_THIRD_PART_TYPE);
    }

    @Override
    public void saveThirdPartType(String type) {
        putString(KEY_THIRD_PART_TYPE, type);
    }

    @Override
    public String getThirdPartyPlatform() {
        return getString(KEY_THIRD_PLATFORM);
    }

    @Override
    public void setThirdPartyPlatform(String platform) {
        putString(KEY_THIRD_PLATFORM, platform);
    }

    @Override
    public void setPlatformName(String name) {
        putString(KEY_PLATFORM_NAME, name);
    }

    @Override
    public void setPlatformLoginInfo(String info) {
        putString(KEY_PLATFORM_LOGIN_INFO, info);
    }

    @Override
    public void setPlatformClientId(String clientId) {
        putString(KEY_PLATFORM_CLIENT_ID, clientId);
    }

    @Override
    public void setPlatformAccessToken(String token) {
        putString(KEY_PLATFORM_TOKEN, token);
    }

    @Override
    public void setPasswordSetFlag(String flag) {
        putString(KEY_PASSWORD_SET, flag);
    }

    /** Marks the key as set ("1"). */
    @Override
    public void setFlag(String key) {
        // Any key works; getString(key) then gives "1", and "" while unset.
        putString(key, "1");
    }

    // ---- push

    @Override
    public String getRegistrationId() {
        return getString(KEY_REGISTRATION_ID);
    }

    @Override
    public String getPushId() {
        return getString(KEY_PUSH_ID);
    }

    // ---- city

    @Override
    public CityInfo getCityInfo() {
        String json = getPreferences().getString(KEY_CITY, null);
        // A missing key and a stored "" both give no city.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, CityInfo.class);
        } catch (Exception e) {
            // Unreadable JSON is treated like no city.
            return null;
        }
    }

    @Override
    public void saveCityInfo(CityInfo cityInfo) {
        // A null city removes the key, so getCityInfo then returns null.
        putString(KEY_CITY, cityInfo == null ? null : mGson.toJson(cityInfo));
        // The plug-in reads the host's city as its default city.
        UserSharedPreferences.getInstance().setDefultCity(cityInfo == null || cityInfo.cityName == null ? null : new com.cydetec.common.business.CityInfo(
                cityInfo.cityName, cityInfo.cityId, cityInfo.longitude, cityInfo.latitude));
    }

    /** The stored city, else the one of the current city config. */
    @Override
    public CityInfo getCurrentCity() {
        // The stored city first, then the current city config, then an empty CityInfo, so this
        // never returns null.
        CityInfo info = getCityInfo();
        if (info == null) {
            SingleCityConfig config = CityConfigCacheHelper.getInstance().getCurrentCityConfig();
            if (config != null) {
                info = new CityInfo(config.getCityName(), String.valueOf(config.getCityId()),
                        config.getLongitude(), config.getLatitude(), config.getHomeUrl());
            } else {
                info = new CityInfo();
            }
        }
        return info;
    }

    // ---- launch and prompts

    @Override
    public boolean isFirstLaunch() {
        // Reads true until setFirstLaunch(false) is stored.
        return getBoolean(KEY_FIRST_LAUNCH, true);
    }

    @Override
    public void setFirstLaunch(boolean firstLaunch) {
        putBoolean(KEY_FIRST_LAUNCH, firstLaunch);
    }

    @Override
    public int getLaunchVersion() {
        return getPreferences().getInt(KEY_LAUNCH_VERSION, 0);
    }

    @Override
    public void setLaunchVersion(int version) {
        getEditor().putInt(KEY_LAUNCH_VERSION, version).apply();
    }

    /** The tag once saved, else null. */
    @Override
    public String getGuideTag(String tag) {
        // The prefix keeps guide tags apart from other keys: saveGuideTag("map") stores "map"
        // under "guide_map", so a non-null result means the guide was already saved.
        return getPreferences().getString(KEY_GUIDE_PREFIX + tag, null);
    }

    @Override
    public void saveGuideTag(String tag) {
        putString(KEY_GUIDE_PREFIX + tag, tag);
    }

    @Override
    public boolean shouldShowSchoolStatement() {
        return getBoolean(KEY_SCHOOL_STATEMENT, true);
    }

    @Override
    public void setShowSchoolStatement(boolean show) {
        putBoolean(KEY_SCHOOL_STATEMENT, show);
    }

    @Override
    public void setShowSaleHouseGuide(boolean show) {
        putBoolean(KEY_SALE_HOUSE_GUIDE, show);
    }

    @Override
    public void setHostHouseFlag(boolean hasHouse) {
        putBoolean(KEY_HOST_HOUSE, hasHouse);
    }

    /** The owner's house codes, stored comma-separated; empty when none are known. */
    @Override
    public List<String> getHouseCodes() {
        List<String> codes = new ArrayList<String>();
        String stored = getPreferences().getString(KEY_HOST_HOUSE_CODES, "");
        // Trailing empty parts are dropped by split and inner empties by the length check: "a,,b,"
        // gives [a, b], and "" gives an empty list.
        for (String code : stored.split(",")) {
            if (code.length() > 0) {
                codes.add(code);
            }
        }
        return codes;
    }

    @Override
    public boolean isShowReportTip() {
        return getBoolean(KEY_REPORT_TIP, true);
    }

    @Override
    public void setShowReportTip(boolean show) {
        putBoolean(KEY_REPORT_TIP, show);
    }

    @Override
    public boolean isShowCommentGuide() {
        return getBoolean(KEY_COMMENT_GUIDE, true);
    }

    @Override
    public void setShowCommentGuide(boolean show) {
        putBoolean(KEY_COMMENT_GUIDE, show);
    }

    @Override
    public boolean isSellModePromptShown() {
        return getBoolean(KEY_SELL_MODE_PROMPT, false);
    }

    @Override
    public void setSellModePromptShown(boolean shown) {
        putBoolean(KEY_SELL_MODE_PROMPT, shown);
    }

    @Override
    public String getLastPromptedRecordId() {
        return getString(KEY_LAST_PROMPTED_RECORD);
    }

    @Override
    public void setLastPromptedRecordId(String recordId) {
        putString(KEY_LAST_PROMPTED_RECORD, recordId);
    }

    /** The owner account counts as open once it has houses under management. */
    @Override
    public boolean isHostAccountOpened() {
        // With no count stored, the default 0 makes this false.
        return getHostManageListCount() > 0;
    }

    @Override
    public int getHostManageListCount() {
        return getPreferences().getInt(KEY_HOST_COUNT, 0);
    }

    @Override
    public void setHostManageListCount(int count) {
        getEditor().putInt(KEY_HOST_COUNT, count).apply();
    }

    @Override
    public void setIntegralRedPoint(boolean show) {
        putBoolean(KEY_INTEGRAL_RED_POINT, show);
    }

    @Override
    public void setHouseShowingRedPoint(boolean show) {
        putBoolean(KEY_HOUSESHOWING_RED_POINT, show);
    }

    /** The draft saved with putString under the house code. */
    @Override
    public String getCommentDraft(String houseCode) {
        // The house code itself is the key, so it shares the file's key space with every other
        // setting; a missing draft reads as "".
        return getString(houseCode);
    }

    // ---- debug

    @Override
    public List<String> getHostIpList() {
        String json = getPreferences().getString(KEY_HOST_IP, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<String>();
        }
        List<String> list = mGson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // Always a new mutable list, which addHostIp then edits.
        return list != null ? list : new ArrayList<String>();
    }

    /** Keeps the address first in the history, once. */
    @Override
    public void addHostIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        List<String> list = getHostIpList();
        // Removing first keeps each address once: with [b, a], adding a gives [a, b], and adding c
        // then gives [c, a, b]; the list has no size limit.
        list.remove(ip);
        list.add(0, ip);
        putString(KEY_HOST_IP, mGson.toJson(list));
    }

    @Override
    public String getPasswordSetFlag() {
        return getString(KEY_PASSWORD_SET);
    }

    /** When the app last asked for an update, in milliseconds; 0 before the first check. */
    @Override
    public long getLastUpdateCheckTime() {
        // Stored as a long under its own literal key; 0 means the check has never run.
        return getPreferences().getLong("last_update_check_time", 0);
    }

    @Override
    public void setLastUpdateCheckTime(long time) {
        getEditor().putLong("last_update_check_time", time).apply();
    }

    @Override
    public void setShouldShowUpdate(boolean show) {
        // The plug-in's home opens the update prompt while this flag is set.
        UserSharedPreferences.getInstance().setShowUpdateDialog(show);
    }

    /** Lifetime of the access token, in seconds. */
    public int getExpiresTime() {
        // 0 while no lifetime has been stored.
        return getPreferences().getInt("expires_time", 0);
    }

    public void setExpiresTime(int seconds) {
        getEditor().putInt("expires_time", seconds).apply();
    }

    public boolean isRememberLogin() {
        // False until setRememberLogin(true) is stored.
        return getBoolean("remember_login", false);
    }

    public void setRememberLogin(boolean remember) {
        putBoolean("remember_login", remember);
    }
}
