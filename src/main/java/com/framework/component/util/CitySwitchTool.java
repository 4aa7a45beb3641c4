/*
 * Keeps the user's current city as a short code in shared preferences. It converts between city
 * names, short codes and numeric region codes for two cities, with Shanghai as the fallback
 * throughout. getCityCode falls back to the mutable ConstantValue.DEFAULT_APP_CODE when nothing is
 * stored, and resolveCity overwrites that default. Per-city config strings are stored under keys
 * built from the current code.
 */
package com.framework.component.util;

import android.text.TextUtils;

import com.framework.component.analysis.AnalysisTool;
import com.cydetec.common.business.UserSharedPreferences;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;

/**
 * 有关城市切换的工具类
 */
public class CitySwitchTool {

    /** Told the city the device is in once a location fix names it. */
    public interface CityChangeListener {
        void cityChanged(com.framework.component.bean.CityInfo cityInfo);
    }

    // 城市配置key
    public static final String CITY_CONFIG_KEY = "KEY_CITY_CONFIG";
    public static final String CITY_CODE_KEY = "KEY_CITY_CODE";

    public static final String CONFIG_INIT_KEY = "KEY_CONFIG_INIT";

    // cityCode 310000 上海
    // cityCode 320500 苏州
    public static final int SHANGHAI_CODE = 310000;
    public static final int SUZHOU_CODE = 320500;

    public static void saveCityConfig(String configStr){
        // The key is the prefix, an underscore and the current code, e.g. KEY_CITY_CONFIG_su, so
        // each city keeps its own config and the save goes to whichever city is current at call
        // time.
        SharedPreferenceUtils.putShareDateString(CITY_CONFIG_KEY + "_"+getCityCode(), configStr);
    }

    public static String getCityConfig(){
        return SharedPreferenceUtils.getShareDateString(CITY_CONFIG_KEY + "_"+getCityCode(),"");
    }

    public static String getCityConfigByCode(String cityCode){
        return SharedPreferenceUtils.getShareDateString(CITY_CONFIG_KEY + "_"+cityCode,"");
    }

    public static void saveCityCode(String configStr){
        SharedPreferenceUtils.putShareDateString(CITY_CODE_KEY, configStr);
        // Saving the code also updates the city reported by AnalysisTool.
        AnalysisTool.getInstance().setCity(configStr);
    }

    public static String getCityCode(){
        String cityCode = SharedPreferenceUtils.getShareDateString(CITY_CODE_KEY,"");
        if(StringUtils.isAllEmpty(new String[]{cityCode})){
            cityCode = ConstantValue.DEFAULT_APP_CODE;
        }

        return cityCode;
    }

    public static int getCityCodeNumber(){
        // Only su maps to 320500; every other code, including sh, gives 310000.
        return TextUtils.equals(getCityCode(),"su")?SUZHOU_CODE:SHANGHAI_CODE;
    }

    public static String getStoredCityCode() {
        // Unlike getCityCode, returns the raw stored value with no default, so an empty string
        // means no city code was ever saved.
        return SharedPreferenceUtils.getShareDateString(CITY_CODE_KEY,"");
    }

    public static boolean isConfigInit(){
        // Read-and-clear: the first call returns true (the default) and stores false, so every
        // later call returns false; calling it just to check consumes the flag.
        boolean result = SharedPreferenceUtils.getConfigBoolean(CONFIG_INIT_KEY, true);
        markConfigInitialized();
        return result;
    }

    public static void markConfigInitialized(){
        SharedPreferenceUtils.putConfigBoolean(CONFIG_INIT_KEY,false);
    }

    public static String getCityName(){
        String cityCode = getCityCode();

        String cityName = "上海";
        if(cityCode.equals("sh")){
            cityName = "上海";
        }else if (cityCode.equals("su")){
            cityName = "苏州";
        }

        return cityName;
    }

    /**
     * Matches by substring, so a longer name containing 苏州 gives su; an empty or unrecognized name
     * gives an empty string.
     */
    public static String cityNameToCode(String cityName){
        String cityCode = "";
        if(StringUtils.isAllEmpty(new String[]{cityName})){
            cityCode = "";
        }else {
            if(cityName.contains("上海")){
                cityCode = "sh";
            }else if(cityName.contains("苏州")){
                cityCode = "su";
            }
        }
        return cityCode;
    }

    public static String resolveCity(String cityName) {
        if(StringUtils.isAllEmpty(new String[]{cityName})){
            // Changes the shared default that getCityCode falls back to; empty and unrecognized
            // names both set sh.
            ConstantValue.DEFAULT_APP_CODE = "sh";
        }else {
            if(cityName.contains("上海")){
                ConstantValue.DEFAULT_APP_CODE = "sh";
            }else if(cityName.contains("苏州")){
                ConstantValue.DEFAULT_APP_CODE = "su";
            }else{
                ConstantValue.DEFAULT_APP_CODE = "sh";
            }
        }
        return ConstantValue.DEFAULT_APP_CODE;
    }

    public static boolean isShanghai() {
        String cityCode = getCityCode();
        return TextUtils.isEmpty(cityCode) || cityCode.equals("sh");
    }

    public static boolean isSuzhou(){
        // Tests whether su ends with the current code, so the code su gives true and sh gives
        // false.
        return "su".endsWith(getCityCode());
    }

    public static String resolveDefaultCity() {
        String cityCode;
        // With no default city, the current default code is saved as the city code and returned.
        // Otherwise the name is only converted, giving an empty string for an unsupported city,
        // and nothing is saved.
        if(UserSharedPreferences.getInstance().getDefultCity() == null){
            saveCityCode(ConstantValue.DEFAULT_APP_CODE);
            cityCode = ConstantValue.DEFAULT_APP_CODE;
        }else{
            cityCode = cityNameToCode(UserSharedPreferences.getInstance().getDefultCity().cityName);
        }

        return cityCode;
    }

    public static boolean isSupportedDefaultCity() {
        boolean isSupport = false;
        if(UserSharedPreferences.getInstance().getDefultCity()!= null){
            String cityName = UserSharedPreferences.getInstance().getDefultCity().cityName;

            if(cityName.contains("上海") || cityName.contains("苏州")){
                isSupport = true;
            }
        }

        return isSupport;
    }

    public static String cityCodeToNumber(String cityCode) {
        // Any code other than su, including unknown ones, maps to 310000; a null code throws
        // NullPointerException.
        return cityCode.equals("sh")?"310000":(cityCode.equals("su")?"320500":"310000");
    }

    public static String numberToCityCode(int cityNumber) {
        // The reverse mapping: 320500 gives su, and every other number gives sh.
        return SUZHOU_CODE==cityNumber?"su":(SHANGHAI_CODE==cityNumber?"sh":"sh");
    }
}
