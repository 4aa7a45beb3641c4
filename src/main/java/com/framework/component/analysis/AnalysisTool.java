package com.framework.component.analysis;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.collection.GrowingIO;
import com.cydetec.sh.android.utils.StringUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Thin facade over GrowingIO and Umeng, held as one lazily created instance.
 */
public class AnalysisTool {
    public static final String TYPE_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AnalysisTool instance;
    private static boolean initialized = false;

    private AnalysisTool() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static AnalysisTool getInstance() {
        if (instance == null) {
            synchronized (AnalysisTool.class) {
                if (instance == null) {
                    instance = new AnalysisTool();
                }
            }
        }
        return instance;
    }

    /**
     * 设置 SDK channel
     *
     * @param channel the channel
     */
    public void setChannel2(String channel) {
        // Both SDKs get the same channel; getChannel reads it back from the Umeng side only.
        GrowingIO.getInstance().setChannel(channel);
        // Umeng 6 takes the channel with its start configuration, next to the app key read from the
        // manifest.
        android.content.Context appContext = com.dev.framework.componet.FrameworkApplication.getContext();
        if (appContext != null) {
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(appContext,
                    AnalyticsConfig.getAppkey(appContext), channel));
        }
    }

    /**
     * Gets channel.
     *
     * @param context the context
     * @return the channel
     */
    public String getChannel(Context context) {
        return AnalyticsConfig.getChannel(context);
    }

    /** The analytics SDK's id of this device. */
    public String getTrackingId(Context context) {
        return GrowingIO.getInstance().getDeviceId();
    }

    /**
     * Track banner.
     *
     * @param viewPager the view pager
     * @param items     the items
     */
    public void trackBanner(ViewPager viewPager, List<String> items) {
        GrowingIO.trackBanner(viewPager, items);
    }

    /**
     * Track web view.
     *
     * @param webView         the web view
     * @param webChromeClient the web chrome client
     */
    public void trackWebView(WebView webView, WebChromeClient webChromeClient) {
        GrowingIO.trackWebView(webView, webChromeClient);
    }

    /**
     * Set view info.
     *
     * @param view       the view
     * @param pageGroup  the page group
     * @param viewId     the view id
     * @param viewLevel  the view level
     */
    public void setViewInfo(View view, String pageGroup, String viewId, Object viewLevel) {
        GrowingIO.setViewInfo(view, viewId);
    }

    /**
     * 通过 setViewInfo 给无法采集的 View，手动设置 ViewName
     *
     * @param view     the view
     * @param viewName the view name
     */
    public void setViewName(View view, String viewName) {
        setViewInfo(view, null, viewName, null);
    }

    /**
     * 事件采集
     *
     * @param context    the context
     * @param event_id   the event id
     * @param event_name the event name
     */
    public void onEvent(Context context, String event_id, String event_name) {
        MobclickAgent.onEvent(context, event_id, event_name);
    }

    /**
     * 事件采集
     *
     * @param context the context
     * @param event_id  the event id
     * @param map       属性采集
     */
    public void onEventWithMap(Context context, String event_id, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, event_id, map);
    }

    /**
     * 城市相关
     * @param context
     * @param event_id
     */
    public void onCityEvent(Context context, String event_id) {
        HashMap<String,String> map = new HashMap<>();
        // Every city event carries the current city code from CitySwitchTool.
        map.put("cityCode", CitySwitchTool.getCityCode());
        onEventWithMap(context, event_id , map);
    }


    /**
     * 设置登录用户信息
     *
     * @param userId the user id
     */
    public void setUserId(String userId) {
        // User id, push and city go into GrowingIO custom slots CS1, CS5 and CS6 respectively.
        GrowingIO.getInstance().setCS1("userid", userId);
    }

    /**
     * 	设置城市信息
     *
     * @param city the city
     */
    public void setCity(String city) {
        GrowingIO.getInstance().setCS6("city", city);
    }

    /**
     * 设置推送信息
     *
     * @param push the push
     */
    public void setPush(String push) {
        GrowingIO.getInstance().setCS5("push", push);
    }
    /**
     * 设置 Activity 的页面title
     *
     * @param activity         Activity
     * @param pageName         the page name
     */
    public void setPageName2(Activity activity, String pageName) {
        // Names that StringUtils.isAllEmpty reports as empty are not sent, so the page keeps its
        // previous name.
        if (!StringUtils.isAllEmpty(pageName)) {
            GrowingIO.getInstance().setPageName(activity, pageName);
        }
    }

    /**
     * 通过 setViewID 给无法采集的 View，手动设置 ViewID
     * @param view
     * @param viewId
     */
    public void setViewId(View view, String viewId) {
        GrowingIO.setViewID(view, viewId);
    }

    /**
     * 设置页面分组 pageGroup
     *
     * @param activity  当前 Activity
     * @param pageGroup pageGroup 页面分组信息
     */
    public void setPageGroup2(Activity activity, String pageGroup) {
        GrowingIO.getInstance().setPageGroup(activity, pageGroup);
    }

    public void setFragmentPageGroup(Fragment fragment, String pageGroup) {
        GrowingIO.getInstance().setPageGroup(fragment, pageGroup);
    }

    /**
     * 设置页面变量 PS1
     *
     * @param activity        the activity
     * @param conversionValue the conversion value
     */
    public void setPs1(Activity activity, String conversionValue) {
        GrowingIO.getInstance().setPS1(activity, conversionValue);
    }

    public void setFragmentPs1(Fragment fragment, String conversionValue) {
        GrowingIO.getInstance().setPS1(fragment, conversionValue);
    }

    /**
     * 设置页面变量 PS2
     *
     * @param activity        the activity
     * @param conversionValue the conversion value
     */
    public void setPs2(Activity activity, String conversionValue) {
        GrowingIO.getInstance().setPS2(activity, conversionValue);
    }

    public void setFragmentPs2(Fragment fragment, String conversionValue) {
        GrowingIO.getInstance().setPS2(fragment, conversionValue);
    }

    /**
     * 设置页面变量 PS3
     *
     * @param activity        the activity
     * @param conversionValue the conversion value
     */
    public void setPs3(Activity activity, String conversionValue) {
        GrowingIO.getInstance().setPS3(activity, conversionValue);
    }

    public void setFragmentPs3(Fragment fragment, String conversionValue) {
        GrowingIO.getInstance().setPS3(fragment, conversionValue);
    }

    /**
     * 设置页面变量 PS4
     *
     * @param activity        the activity
     * @param conversionValue the conversion value
     */
    public void setPs4(Activity activity, String conversionValue) {
        GrowingIO.getInstance().setPS4(activity, conversionValue);
    }

    public void setFragmentPs4(Fragment fragment, String conversionValue) {
        GrowingIO.getInstance().setPS4(fragment, conversionValue);
    }

    /**
     * 设置页面变量 PS5
     *
     * @param activity        the activity
     * @param conversionValue the conversion value
     */
    public void setPs5(Activity activity, String conversionValue) {
        GrowingIO.getInstance().setPS5(activity, conversionValue);
    }

    public void setFragmentPs5(Fragment fragment, String conversionValue) {
        GrowingIO.getInstance().setPS5(fragment, conversionValue);
    }

    /**
     * 自定义事件触发接口
     *
     * @param eventName 自定义事件的名称
     * @param pattern   自定义附加数据
     */
    public void trackEvent(String eventName, Map<String,Object> pattern) {
        // A null or empty map sends nothing at all, not even the bare event name.
        if (null!=pattern && pattern.size()>0) {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : pattern.entrySet()) {
                String key = entry.getKey();
                try {
                    // org.json removes a key whose value is null, so null fields are left out of
                    // the payload. A value JSONObject rejects, such as a NaN double, is logged and
                    // only that key is skipped.
                    jsonObject.put(key,entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            GrowingIO.getInstance().track(eventName,jsonObject);
        }
    }

    /**
     * Sends confirm_call with the bean's IDs. Position, source and referer come from the
     * BaseTrackBean side.
     */
    public void trackConfirmCall(TrackAnalyBean trackAnalyBean) {
        // A null bean sends nothing.
        if (trackAnalyBean != null) {
            Map<String,Object> params = new HashMap<>();
            params.put("agentid", trackAnalyBean.getAgentId());     // 经纪人 ID
            params.put("housesellid", trackAnalyBean.getHouseSellId()); // 出售
            params.put("houserentid", trackAnalyBean.getHouseRentId()); // 出租
            params.put("propertyid", trackAnalyBean.getPropertyId()); // 小区
            params.put("propertyid_xf", trackAnalyBean.getPropertyIdXF());	 // 新房
            params.put("number", trackAnalyBean.getNumber());	 // " 第 N 位经纪人"
            params.put("position", trackAnalyBean.getPosition()); // 按钮位置；
            params.put("source",trackAnalyBean.getSource());	 // 来源页面
            params.put("referer", trackAnalyBean.getReferer());	 // 来源 ID
            trackEvent("confirm_call", params);
        }
    }

    /**
     * 搜索关键词埋点
     * @param keyword     关键词
     * @param keywordType 搜索类型
     * @param page        搜索发生的页面
     */
    public void trackSearchKeyword(String keyword, String keywordType , String page) {
        Map<String,Object> params = new HashMap<>();
        params.put("keyword", keyword);     // keyword
        // The keyword type goes out under the key "source", not "keywordType".
        params.put("source", keywordType); // keywordType
        params.put("page", page); // page
        trackEvent("search_keyword", params);
    }

    public void trackConcernHouseProperty(String type, String housesellid, String houserentid,
                                          String propertyid, String propertyidXf, String referer) {
        Map<String,Object> params = new HashMap<>();
        params.put("type", type);                    // 关注 或 取关
        params.put("housesellid", housesellid);		 // 出售
        params.put("houserentid", houserentid);		 // 出租
        params.put("propertyid", propertyid);		 // 小区
        params.put("propertyid_xf", propertyidXf);	 // 新房
        params.put("referer", referer);	 // 来源ID
        trackEvent("concern_house_property", params);
    }

    public void trackConcernHouseBasic(String type, String housesellid, String houserentid,
                                          String propertyid, String propertyidXf) {
        // A null referer means the payload has no referer key.
        trackConcernHouseProperty(type, housesellid, houserentid, propertyid, propertyidXf, null);
    }

    public void trackFollowHouse(boolean isXf, String housesellid, String houserentid,
                                 String propertyid, String propertyidXf){
        trackFollowHouseWithReferer(isXf, housesellid, houserentid, propertyid, propertyidXf, null);
    }

    public void trackFollowHouseWithReferer(boolean isXf, String housesellid, String houserentid,
                                 String propertyid, String propertyidXf, String referer){
        String type = "关注";
        // isXf true reports 取关 and false reports 关注; no other value is sent as the type.
        if (isXf) {
            type = "取关";
        }
        trackConcernHouseProperty(type, housesellid, houserentid, propertyid, propertyidXf, referer);
    }

    public void trackStartWeiliaoSession(String agentId, String houseSellId, String houseRentId,
                                         String propertyId, String propertyIdXf, String conversationId,
                                         String messageId, String position, String source, String referer) {
        Map<String,Object> params = new HashMap<>();
        params.put("agentid", agentId);     // 经纪人 ID;
        params.put("housesellid", houseSellId); // 出售
        params.put("houserentid", houseRentId); // 出租
        params.put("propertyid", propertyId); // 小区
        params.put("propertyid_xf", propertyIdXf);	 // 新房
        params.put("conversationid", conversationId);	 // webim conversation id
        params.put("messageid", messageId);	             // webim message id
        params.put("position", position);	             // 来源位置
        params.put("source", source);	                 // 来源页面
        params.put("referer", referer);	                 // 来源 ID（Referer）
        trackEvent("start_weiliao_session", params);
    }

    public void trackStartWeiliaoSessionBasic(String agentId, String houseSellId, String houseRentId,
                                         String propertyId, String propertyIdXf, String conversationId,
                                         String messageId, String position, String source) {
        trackStartWeiliaoSession(agentId, houseSellId, houseRentId, propertyId, propertyIdXf,
                conversationId, messageId, position, source, null);
    }

    /**
     * Session and message failures share the weiliao_failed event; only the type field and the
     * conversation id tell them apart.
     */
    public void trackWeiliaoFailedSession(String position, String source, String reason) {
        Map<String,Object> params = new HashMap<>();
        params.put("position", position);// 来源位置
        params.put("source", source); // 来源页面
        params.put("type", "session"); // session|message
        params.put("reason", reason);// 失败原因
        trackEvent("weiliao_failed", params);
    }

    public void trackWeiliaoFailedMessage(String conversationid, String position, String source, String reason) {
        Map<String,Object> params = new HashMap<>();
        params.put("conversationid", conversationid);// 会话 ID
        params.put("position", position);// 来源位置
        params.put("source", source); // 来源页面
        params.put("type", "message"); // session|message
        params.put("reason", reason);// 失败原因
        trackEvent("weiliao_failed", params);
    }

    public void trackEnterPhotoAlbum(String phototype) {
        Map<String,Object> params = new HashMap<>();
        params.put("phototype", phototype); // 相册类型
        trackEvent("enter_photo_album", params);
    }


    /**
     * Both phone-number events share one event name; the byagent or byclient key marks who sent
     * it.
     */
    public void trackWeiliaoSendPhoneAgent(String agentId, String byAgent) {
        Map<String,Object> params = new HashMap<>();
        params.put("agentid", agentId);
        params.put("byagent", byAgent);
        trackEvent("weiliao_send_phone_number", params);
    }

    public void trackWeiliaoSendPhoneClient(String agentId, String byClient) {
        Map<String,Object> params = new HashMap<>();
        params.put("agentid", agentId);
        params.put("byclient", byClient);
        trackEvent("weiliao_send_phone_number", params);
    }

    public void trackUserLocation(double latitude, double longitude) {
        Map<String,Object> params = new HashMap<>();
        // NaN or infinite coordinates are rejected by JSONObject, so that field is dropped from
        // the event.
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        getInstance().trackEvent("user_location", params);
    }

    public void trackHousePropertyPosition(String eventId, String housesellid, String position) {
        Map<String, Object> params = new HashMap<>();
        params.put("housesellid",housesellid);
        params.put("position",position);
        AnalysisTool.getInstance().trackEvent(eventId,params);
    }
}
