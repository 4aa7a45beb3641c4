/*
 * Wraps GrowingIO and Umeng analytics calls behind one lazily created singleton: callers use
 * getInstance() and then the method that matches the data, such as channels, banners, web views,
 * view tags, page groups and names, custom events, or user and city variables. It holds no state
 * besides the single instance. Each method forwards straight to one SDK, except setChannel, which
 * feeds both. The event overload without a label or map adds the current city code from
 * CitySwitchTool.
 */
package com.framework.component;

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

public class AnalysisTool {
    /**
     * volatile so that a thread which sees a non-null reference also sees a fully built object
     * under the double-checked locking in getInstance.
     */
    private static volatile AnalysisTool analysisTool;

    private AnalysisTool() {
    }

    public static AnalysisTool getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (analysisTool == null) {
            synchronized (AnalysisTool.class) {
                if (analysisTool == null) {
                    analysisTool = new AnalysisTool();
                }
            }
        }
        return analysisTool;
    }

    //channel 推广渠道
    public void setChannel(String channelName) {
        GrowingIO.getInstance().setChannel(channelName);
        // Umeng 6 takes the channel with its start configuration, next to the app key read from the
        // manifest.
        android.content.Context appContext = com.dev.framework.componet.FrameworkApplication.getContext();
        // Without an application context Umeng is not started, while GrowingIO above has still
        // received the channel.
        if (appContext != null) {
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(appContext,
                    AnalyticsConfig.getAppkey(appContext), channelName));
        }
    }

    public String getChannelName(Context context) {
        // Reads the channel from Umeng's AnalyticsConfig for the given context.
        return AnalyticsConfig.getChannel(context);
    }

    public void trackBanner(ViewPager viewPager, List<String> bannerUrls) {
        GrowingIO.getInstance().trackBanner(viewPager, bannerUrls);
    }


    public void trackWebView(WebView webView, WebChromeClient webChromeClient) {
        GrowingIO.trackWebView(webView, webChromeClient);
    }

    /**
     * Only the view and attrValue reach GrowingIO's setViewInfo; the two-argument overload passes
     * null for attrName and object.
     */
    public void setAttrInfo(View view, String attrName, String attrValue, Object object) {
        GrowingIO.setViewInfo(view, attrValue);
    }

    public void setAttrInfo(View view, String attrValue) {
        setAttrInfo(view, null, attrValue, null);
    }

    /**
     * setPageGroup - 设置页面分组所需的类名 监听所有Activity,视情况主动调用该函数
     *
     * @param className 页面分类
     */
    public void setPageGroup(Activity activity, String className) {
        GrowingIO.getInstance().setPageGroup(activity, className);
    }

    /**
     * setPS1 - 可以全局设置，也可以主动调用该函数
     *
     * @param value PS1埋点变量(必须是数字)
     */
    public void setPs(Activity activity, String value) {
        GrowingIO.getInstance().setPS1(activity, value);
    }


    /**
     * 应用内事件统计
     * @param context
     * @param eventId
     * @param label
     */
    public void addEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }


    public void addEvent(Context context, String eventId, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

    public void addEvent(Context context,String eventId){
        HashMap<String, String> map = new HashMap<>();
        // Every event sent through this overload carries the current city code under the key
        // cityCode.
        map.put("cityCode",CitySwitchTool.getCityCode());
        this.addEvent(context,eventId,map);
    }

    /**
     * 用户登录事件
     *
     * @param userId
     */
    public void addLoginEvent(String userId) {
        GrowingIO.getInstance().setCS1("userid", userId);
    }

    /**
     * 城市切换埋点
     *
     * @param cityName
     */
    public void addCitySwitchEvent(String cityName) {
        GrowingIO.getInstance().setCS3("city", cityName);
    }

    public void setPageName(Activity activity, String pageName) {
        // Page names that StringUtils reports as empty are not sent.
        if (!StringUtils.isEmpty(pageName)) {
            GrowingIO.getInstance().setPageName(activity, pageName);
        }
    }

    public void trackFragment(Activity activity, Fragment f) {
    }

    public void setProperty(Activity activity, String value) {
        // This is the same call as setPs: the value goes to GrowingIO's PS1 slot for this
        // activity.
        GrowingIO.getInstance().setPS1(activity, value);  //无论什么类型的值都应该传入setPS
    }

    public void setViewID(View view, String id) {
        GrowingIO.setViewID(view, id);
    }
}
