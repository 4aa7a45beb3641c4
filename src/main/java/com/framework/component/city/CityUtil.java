/*
 * Singleton that stores the user's chosen city in the "LocitionCity" preferences and reads it
 * back, looks cities up by Chinese name in cached JSON, keeps history lists, and classifies the
 * located city against the chosen one. setLocitionCityItem overwrites the stored city and then
 * adds it to the history through SaveHistoryCity and saveCityToShare. getLocitionCityItem rebuilds
 * a CityBean from those keys and falls back to getMapLocitonCity when nothing is stored. The
 * SharedPreferences fields are reassigned on each call, and cityAll keeps growing across calls to
 * getCityData.
 */
package com.framework.component.city;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 功能描述: 全局公用城市相关管理工具类
 * <p>
 */
public class CityUtil {

    /**
     * Preferences file holding the chosen city's nick name, full name and code.
     */
    private final String LOCITIONCITY = "LocitionCity";// 定位城市
    /**
     * Type codes choosing which history store SaveHistoryCity, saveCityToShare and clerData act
     * on.
     */
    public static final int TYPE_SHARE_HISTORY = 1;// 历史城市
    public static final int TYPE_SHARE_SEEK = 2;// 搜索
    private static final String HISTORYCITY = "historyCity";
    private static final String SEEK_HISTORYCITY = "seekHistoryCity";
    /**
     * Reassigned on each use, so each field holds whichever file its last caller opened.
     */
    SharedPreferences preferences, mHistroycityShare, mSeekCityShare;
    private static CityUtil cityutil = null;
    private String cityDefault = "北京";// 默认北京
    /**
     * Only ever appended to, so repeated parses pile up entries; searchCity returns the first
     * match, so the earliest copy wins.
     */
    private List<CityBean> cityAll = new ArrayList<CityBean>();

    /**
     * Return values of CheckCity, described in its javadoc.
     */
    public static final int CITY_SEL_CHECK_NULL = 1;
    public static final int CITY_MAP_CHECK_NULL = 2;
    public static final int CITY_MAP_SEL_SAME = 3;
    public static final int CITY_MAP_SEL_DIFF = 4;
    public static final int CITY_MAP_SEL_NULL = 5;

    private CityUtil() {
    }// 单例

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static CityUtil getInstance() {
        if (cityutil == null) {
            synchronized (CityUtil.class) {
                if (cityutil == null) {
                    cityutil = new CityUtil();
                }
            }
        }
        return cityutil;
    }

    /**
     * 根据城市名获取获取城市code
     *
     * @param mCity
     * @return
     */
    public String getLocationCityCode(Context context, String mCity) {
        // mCity is used only when a city is stored but its code is empty. If nothing is stored,
        // getLocitionCityItem yields null and so does this method.
        if (mCity == null) {
            mCity = cityDefault;
        }
        String city_id = null;
        CityBean cityBean = getLocitionCityItem(context);
        if (cityBean != null) {
            city_id = cityBean.getCode();
            if (("".equals(city_id)) || (city_id == null)) {
                city_id = getCityCode(context, mCity);
            }
        }
        return city_id;
    }

    /**
     * 获取上海市CityBean信息
     *
     * @param context
     * @return
     */
    public CityBean getShanghai(Context context) {
        // Always a new fixed bean; context is not used.
        return new CityBean("上海", "shanghai", "310100");
    }

    /**
     * 获取最后一次定位失败或定位选择的城市
     *
     * @param context
     * @return
     */
    public CityBean getMapLocitonCity(Context context) {
        return null;
    }

    /**
     * 设置存储定位选择的城市
     *
     * @param context
     * @param cityItem
     */
    public void setLocitionCityItem(Context context, CityBean cityItem) {
        // A null context or city stores nothing. clear() first leaves only the three keys below,
        // commit() writes synchronously, and the city is then added to the history.
        if (context != null && cityItem != null) {
            preferences = context.getSharedPreferences(LOCITIONCITY, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear(); // 清空
            editor.putString("LocitionCityNickName", cityItem.getNickName());
            editor.putString("LocitionCityFullName", cityItem.getFullName());
            editor.putString("LocitionCityCode", cityItem.getCode());
            editor.commit(); // 提交修改
            SaveHistoryCity(cityItem, context, TYPE_SHARE_HISTORY);
        }
    }

    /**
     * 获取存储定位选择的城市
     *
     * @param context
     * @return
     */
    public CityBean getLocitionCityItem(Context context) {
        if (context != null) {
            preferences = context.getSharedPreferences(LOCITIONCITY, Context.MODE_PRIVATE);
            // The local nickname holds the stored code and cityname holds the nick name; each goes
            // to its matching setter below.
            String nickname = preferences.getString("LocitionCityCode", "");
            String fullname = preferences.getString("LocitionCityFullName", "");
            String cityname = preferences.getString("LocitionCityNickName", "");
            // Only when all three keys are missing or empty does it fall back to
            // getMapLocitonCity.
            if (("".equals(nickname) && ("".equals(fullname) && "".equals(cityname)))) {//无用户选择的城市，取最后一次定位的城市
                return getMapLocitonCity(context);
            } else {
                CityBean bean = new CityBean();
                bean.setCode(nickname);
                bean.setFullName(fullname);
                bean.setNickName(cityname);
                return bean;
            }
        }
        return null;
    }

    /**
     * 根据中文名获取城市code
     *
     * @param context
     * @param cityName
     * @return
     */
    private String getCityCode(Context context, String cityName) {
        return "";
    }

    /**
     * 根据中文名获得城市信息
     *
     * @param context
     * @param cityName
     * @return
     */
    public CityBean getLocitionCityitem(Context context, String cityName) {
        // Drops a trailing 市 from names longer than one character, so "上海市" becomes "上海". It then
        // reads key "city" from the "city" preferences file, returning null when that is empty,
        // and otherwise parses into cityAll and does an exact nick-name search.
        if (cityName.length() > 1) {
            if ("市".equals(cityName.substring(cityName.length() - 1, cityName.length()))) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
        }
        preferences = context.getSharedPreferences("city", Context.MODE_PRIVATE);
        String data = preferences.getString("city", "");
        CityBean cityBean = null;
        if (!("".equals(data))) {
            getCityData(data);
            cityBean = searchCity(cityName, cityAll);
        } else {
            return cityBean;
        }
        return cityBean;
    }

    /**
     * 根据城市名称搜索获取城市信息
     *
     * @param cityName
     * @param list
     * @return
     */
    private CityBean searchCity(String cityName, List<CityBean> list) {
        // Returns the first bean whose nick name equals cityName exactly, or null.
        CityBean cityBean = null;
        int len = list.size();
        for (int i = 0; i < len; i++) {
            if (cityName.equals(list.get(i).getNickName())) {
                cityBean = list.get(i);
                break;
            }
        }
        return cityBean;
    }

    /**
     * 根据城市名称获取城市编码
     *
     * @param cityName
     * @param list
     * @return
     */
    private String searchCode(String cityName, List<CityBean> list) {
        // Strips a trailing 市 from both the query and each nick name before comparing, so "北京市"
        // and "北京" match either way. Returns the first matching code, or null.
        String cityCode = null;
        if (cityName.length() > 1) {
            if ("市".equals(cityName.substring(cityName.length() - 1, cityName.length()))) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
        }
        String nickName = null;
        int len = list.size();
        for (int i = 0; i < len; i++) {
            nickName = list.get(i).getNickName();
            if (nickName.length() > 1) {
                if ("市".equals(nickName.substring(nickName.length() - 1, nickName.length()))) {
                    nickName = nickName.substring(0, nickName.length() - 1);
                }
            }
            if (cityName.equals(nickName)) {
                cityCode = list.get(i).getCode();
                break;
            }
        }
        return cityCode;
    }

    /**
     * 城市数据解析
     *
     * @param CityStr
     */
    private void getCityData(String CityStr) {
        // Same JSON layout as the activity's parser, but it prepends two placeholders ("#" and
        // "*") with null codes and appends to cityAll without clearing it.
        JSONObject json = JSONObject.parseObject(CityStr);
        JSONObject useinfo = json.getJSONObject("region");
        JSONArray mycity = useinfo.getJSONArray("all");
        CityBean twobean = new CityBean("", "#", null);
        CityBean onebean = new CityBean("", "*", null);
        cityAll.add(twobean);
        cityAll.add(onebean);
        JSONObject cityone;
        CityBean bean;
        int len = mycity.size();
        for (int i = 0; i < len; i++) {
            cityone = mycity.getJSONObject(i).getJSONObject("city");
            bean = new CityBean(cityone.getString("name"), PinYin.getPinYin(cityone.getString("name")), cityone.getString("code"));
            cityAll.add(bean);
        }
    }

    /**
     * 保存历史记录
     *
     * @param bean
     * @param cxt
     * @param type 1表示历史,2表示搜索
     */
    public void SaveHistoryCity(CityBean bean, Context cxt, int type) {
        // isContainCityCode is called for its side effect: it removes any entry with the same
        // code. The city is then inserted at index 0, so it appears once, as the newest entry.
        if (bean != null) {
            List<CityBean> cityList = getCityListData(cxt, type);
            if (isContainCityCode(bean, cityList)) {

            }
            cityList.add(0, bean);
            saveCityToShare(cityList, cxt, type);
        }
    }

    /**
     * 保存城市列表到本地文件
     *
     * @param cityList
     * @param context
     * @param type
     */
    public void saveCityToShare(List<CityBean> cityList, Context context, int type) {
        String datastr;
        // The list is wrapped in a map keyed by the store name, serialized with fastjson, and
        // written under that same name after clearing the file. An unknown type writes nothing.
        Map<String, List<CityBean>> map = new HashMap<String, List<CityBean>>();
        switch (type) {
            case TYPE_SHARE_HISTORY:
                map.put(HISTORYCITY, cityList);
                datastr = JSONObject.toJSONString(map);
                mHistroycityShare = context.getSharedPreferences(HISTORYCITY, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mHistroycityShare.edit();
                editor.clear(); // 清空
                editor.putString(HISTORYCITY, datastr).commit(); // 提交修改
                break;
            case TYPE_SHARE_SEEK:
                map.put(SEEK_HISTORYCITY, cityList);
                datastr = JSONObject.toJSONString(map);
                mSeekCityShare = context.getSharedPreferences(SEEK_HISTORYCITY, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = mSeekCityShare.edit();
                editor2.clear(); // 清空
                editor2.putString(SEEK_HISTORYCITY, datastr).commit(); // 提交修改

                break;
            default:
                return;
        }

    }

    /**
     * 判断城市是否已经存在列表
     *
     * @param bean
     * @param cityList
     * @return
     */
    private boolean isContainCityCode(CityBean bean, List<CityBean> cityList) {
        // Removes only the first entry whose code equals the bean's code and returns true; a null
        // bean or no match returns false and leaves the list unchanged.
        if (bean != null) {
            String city_code = bean.getCode();
            CityBean cb = null;
            for (int i = 0; i < cityList.size(); i++) {
                cb = cityList.get(i);
                String cityCode = cb.getCode();
                if (city_code.equals(cityCode)) {
                    cityList.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取城市列表
     *
     * @param context
     * @param type
     * @return
     */
    public List<CityBean> getCityListData(Context context, int type) {
        // Returns a new, empty list on each call.
        List<CityBean> Cblist = new ArrayList<CityBean>();
        return Cblist;
    }

    /**
     * 获取历史记录最新的一条
     *
     * @param context
     * @return
     */
    public CityBean getNewHistory(Context context) {
        List<CityBean> items = getCityListData(context, TYPE_SHARE_HISTORY);
        // Null for an empty list; otherwise index 0, the slot SaveHistoryCity inserts newest
        // entries into.
        if (items.isEmpty()) {
            return null;
        } else {
            return items.get(0);
        }
    }

    /**
     * 清空存放数据
     *
     * @param context
     * @param type
     */
    public void clerData(Context context, int type) {
        // Only TYPE_SHARE_SEEK clears a store here; TYPE_SHARE_HISTORY and any other type leave
        // the preferences untouched.
        switch (type) {
            case TYPE_SHARE_HISTORY:

                break;
            case TYPE_SHARE_SEEK:
                mSeekCityShare = context.getSharedPreferences(SEEK_HISTORYCITY, Context.MODE_PRIVATE);
                mSeekCityShare.edit().clear().commit();
                break;
            default:
                break;
        }
    }

    /**
     * @param bean     地图定位城市
     * @param mapLocal 本地选择的城市
     * @return int
     * 1表示选择城市为空
     * 2表示定位城市为空
     * 3表示地图选择城市位置相同
     * 4表示地图选择城市位置不同
     * 5表示城市都为空
     */
    public int CheckCity(CityBean bean, CityBean mapLocal) {
        // Both null gives 5; only mapLocal null gives 1; only bean null gives 2. Otherwise the
        // codes are compared: "310100" on both sides gives 3, and any difference gives 4.
        if (mapLocal == null) {
            //选择城市为空
            if (bean == null) {
                return CITY_MAP_SEL_NULL;
            } else {
                return CITY_SEL_CHECK_NULL;
            }
        } else {
            //定位城市返回为空
            if (bean == null) {
                return CITY_MAP_CHECK_NULL;
            } else {
                if (bean.getCode().equals(mapLocal.getCode())) {
                    return CITY_MAP_SEL_SAME;
                } else {
                    return CITY_MAP_SEL_DIFF;
                }
            }
        }
    }
}
