/*
 * Loads, caches and saves the function entry lists for the tools page and the home page.
 * requestFunctions fetches one list by page type. On a usable response, saveFunctions keeps it in
 * memory and writes it as JSON to shared preferences under a key that ends in the current city
 * code, and only then runs the caller's callback. The getters return the memory copy if there is
 * one, then the stored JSON for the current city, and otherwise a built-in default. They never
 * return null or an empty list.
 */
package com.framework.component.module.usercenter;

import android.text.TextUtils;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.homepage.HomePageConfig;
import com.framework.component.module.homepage.bean.FunctionBean;
import com.framework.component.module.usercenter.bean.FunctionsResponseBean;
import com.framework.component.util.CitySwitchTool;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具与首页的功能入口配置，按城市缓存
 */
public class FunctionConfig {

    public static final String TOOL_TYPE = "tool";
    public static final String HOME_PAGE_TYPE = "homePage";
    private static final String USER_CENTER_CONFIG_KEY = "user_center_function_config";
    private static final String HOME_PAGE_CONFIG_KEY = "home_page_function_config";

    /**
     * Volatile so the double-checked lazy creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile FunctionConfig instance;

    public static FunctionConfig getInstance() {
        if (instance == null) {
            synchronized (HomePageConfig.class) {
                if (instance == null) {
                    instance = new FunctionConfig();
                }
            }
        }
        return instance;
    }

    /**
     * A null field means the next getter call reloads from shared preferences; forceRefresh sets
     * it back to null.
     */
    private List<FunctionBean> toolFunctions;
    private List<FunctionBean> homePageFunctions;

    public void requestFunctions(final String pageType, final APICallback callback) {
        LJApi.getInstance().getFunctions(pageType, new IHttpResult<FunctionsResponseBean>() {
            @Override
            public void onSuccess(FunctionsResponseBean functionsResponseBean) {
                handleResponse(functionsResponseBean);
            }

            private void handleResponse(FunctionsResponseBean bean) {
                // A null body or a null function list counts as failure: nothing is cached, and
                // the callback gets code 0, the same code as a network failure.
                if (bean == null || bean.getFunctions() == null) {
                    if (callback != null) {
                        callback.onFailed(0);
                    }
                    return;
                }
                // Saving before the callback runs lets the callback's own getter call, such as
                // getToolFunctions(true), read the freshly stored JSON for the same city.
                saveFunctions(pageType, bean);
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                if (callback != null) {
                    callback.onFailed(0);
                }
            }
        });
    }

    private void saveFunctions(String pageType, FunctionsResponseBean bean) {
        // Page types other than TOOL_TYPE and HOME_PAGE_TYPE are neither cached nor stored, yet
        // the callback still reports success.
        if (TextUtils.equals(pageType, TOOL_TYPE)) {
            toolFunctions = bean.getFunctions();
            // The whole response bean is serialized, not just the list, because the getters parse
            // it back as FunctionsResponseBean.
            saveToolConfig(NetWorkManager.objectToJsonStr(bean));
        } else if (TextUtils.equals(pageType, HOME_PAGE_TYPE)) {
            homePageFunctions = bean.getFunctions();
            saveHomePageConfig(NetWorkManager.objectToJsonStr(bean));
        }
    }


    public List<FunctionBean> getToolFunctions() {
        return getToolFunctions(false);
    }

    public List<FunctionBean> getToolFunctions(boolean forceRefresh) {
        if (forceRefresh) {
            toolFunctions = null;
        }
        if (toolFunctions == null) {
            String json = loadToolConfig();
            // The loaders return an empty string when nothing was saved for this city, and that
            // skips parsing.
            if (!TextUtils.isEmpty(json)) {
                toolFunctions = ((FunctionsResponseBean) NetWorkManager.jsonToObj(json, FunctionsResponseBean.class)).getFunctions();
            }
        }
        // Used when there is no stored config or the stored list is empty: a single feedback entry
        // of type 0, which the grid adapter routes as an app scheme. The fallback stays in the
        // field, so later calls return that same list until a refresh.
        if (toolFunctions == null || toolFunctions.size() == 0) {
            toolFunctions = new ArrayList<>();
            FunctionBean bean = new FunctionBean();
            bean.setFunctionCode("feedback");
            bean.setFunctionName("用户反馈");
            bean.setType(0);
            bean.setWapUrl("houseapp://app.example/userFeedback");
            toolFunctions.add(bean);
        }
        return toolFunctions;
    }

    public List<FunctionBean> getHomePageFunctions() {
        return getHomePageFunctions(false);
    }

    public List<FunctionBean> getHomePageFunctions(boolean forceRefresh) {
        if (forceRefresh) {
            homePageFunctions = null;
        }
        if (homePageFunctions == null) {
            String json = loadHomePageConfig();
            if (!TextUtils.isEmpty(json)) {
                homePageFunctions = ((FunctionsResponseBean) NetWorkManager.jsonToObj(json, FunctionsResponseBean.class)).getFunctions();
            }
        }
        // Home page fallback with two entries and no URL: second-hand homes as type 0 and new
        // homes as type 1.
        if (homePageFunctions == null || homePageFunctions.size() == 0) {
            homePageFunctions = new ArrayList<>();
            FunctionBean bean = new FunctionBean();
            bean.setFunctionCode("ershou");
            bean.setFunctionName("二手房");
            bean.setType(0);
            FunctionBean bean1 = new FunctionBean();
            bean1.setFunctionCode("xinfang");
            bean1.setFunctionName("新房");
            bean1.setType(1);
            homePageFunctions.add(bean);
            homePageFunctions.add(bean1);
        }
        return homePageFunctions;
    }

    public void saveToolConfig(String json) {
        // A key is the base key, an underscore and the city code, so each city keeps its own copy;
        // for a city code of 021 the tools JSON goes under user_center_function_config_021.
        putToolConfig(CitySwitchTool.getCityCode(), json);
    }

    public void putToolConfig(String cityCode, String json) {
        SharedPreferenceUtils.putShareDateString(USER_CENTER_CONFIG_KEY + "_" + cityCode, json);
    }

    public String loadToolConfig() {
        return loadToolConfig(CitySwitchTool.getCityCode());
    }

    public String loadToolConfig(String cityCode) {
        // An empty string means nothing was saved for this city, and the getters treat it as
        // absent.
        return SharedPreferenceUtils.getShareDateString(USER_CENTER_CONFIG_KEY + "_" + cityCode, "");
    }

    public void saveHomePageConfig(String json) {
        putHomePageConfig(CitySwitchTool.getCityCode(), json);
    }

    public void putHomePageConfig(String cityCode, String json) {
        SharedPreferenceUtils.putShareDateString(HOME_PAGE_CONFIG_KEY + "_" + cityCode, json);
    }

    public String loadHomePageConfig() {
        return loadHomePageConfig(CitySwitchTool.getCityCode());
    }

    public String loadHomePageConfig(String cityCode) {
        return SharedPreferenceUtils.getShareDateString(HOME_PAGE_CONFIG_KEY + "_" + cityCode, "");
    }
}
