/*
 * Collects optional WebView settings, the page address, inline data, JavaScript snippets and
 * display options in one serializable object, then starts WebViewActivity with the object itself
 * as the "builder" intent extra. Every setter stores its value and returns this, so calls chain
 * before a final show or showForResult. Settings use boxed types, so any that are not set stay
 * null for whoever reads the extra. The Context is transient: it is used here only to start the
 * activity, and it is null in any copy rebuilt from the serialized extra.
 */
package com.component.views.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cydetec.sh.android.utils.StringUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * WebView配置
 */
public class WebViewBuilder implements Serializable {

    /**
     * Source-retained marker with no members; it only labels the setCacheMode parameter and adds
     * no check at compile time or at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheMode {
    }

    /**
     * Values meant for style(int); STYLE_NORMAL is also the initial value of the style field.
     */
    public static final int STYLE_NORMAL = 0;

    /**
     * Nothing in this class checks that style holds one of these two constants.
     */
    public static final int STYLE_IMMERSIVE = 1;

    /**
     * Like every Boolean setting here, this stays null until its setter runs, so a reader can tell
     * "not set" apart from false.
     */
    private Boolean verticalScrollBarEnabled;

    private Boolean horizontalScrollBarEnabled;

    /**
     * 是否加载WebView网页时，全屏显示网页内容
     */
    private Boolean loadWithOverviewMode;

    private Boolean useWideViewPort;

    /**
     * 是否支持JavaScript
     */
    private Boolean javaScriptEnabled;

    /**
     * 是否支持缩放
     */
    private Boolean supportZoom;

    /**
     * 是否支持本地Storage
     */
    private Boolean domStorageEnabled;

    /**
     * 是否允许访问文件
     */
    private Boolean allowFileAccess;

    /**
     * 是否支持AppCache
     */
    private Boolean appCacheEnabled;

    /**
     * 是否支持内置缩放的按钮
     */
    private Boolean builtInZoomControls;

    /**
     * 网页url
     */
    private String url;

    private String title;

    /**
     * Transient, so Java serialization skips it; show and showForResult read it before the object
     * is put into the intent.
     */
    private transient Context context;

    /**
     * Stored as passed, without a copy, so changes to the caller's array still show here until the
     * builder is serialized.
     */
    private String[] jsInterfaceNames;

    private String jsCode;

    /**
     * show and showForResult overwrite this only when StringUtils.isAllEmpty rejects their data
     * argument; otherwise a value set through setData is kept.
     */
    private String data;

    /**
     * 网页加载完成之后执行的JS代码
     */
    private String jsCodeOnPageFinished;

    /**
     * 网页加载过程中执行的JS代码
     */
    private String jsCodeOnUrlLoading;

    /**
     * 设置APPCache缓存文件最大值
     */
    private Integer appCacheMaxSize;

    /**
     * 设置APPCache缓存文件路径
     */
    private String appCachePath;

    /**
     * 设置WebView的cache模式
     */
    private Integer cacheMode;

    private int style = STYLE_NORMAL;

    /**
     * User Agent的字符串
     */
    private String userAgentString;

    private List<String> classNames;

    /**
     * 用于控制聊天Icon是否显示
     */
    private Integer chatVisibility;

    public List<String> getClassNames() {
        return classNames;
    }

    public WebViewBuilder setClassNames(List<String> names) {
        this.classNames = names;
        return this;
    }

    public Integer getChatVisibility() {
        return chatVisibility;
    }

    public WebViewBuilder setChatVisibility(Integer chatVisibility) {
        this.chatVisibility = chatVisibility;
        return this;
    }

    public String getJsCodeOnPageFinished() {
        return jsCodeOnPageFinished;
    }

    public WebViewBuilder setJsCodeOnPageFinished(String jsCodeOnPageFinished) {
        this.jsCodeOnPageFinished = jsCodeOnPageFinished;
        return this;
    }

    public String getJsCodeOnUrlLoading() {
        return jsCodeOnUrlLoading;
    }

    public WebViewBuilder setJsCodeOnUrlLoading(String jsCodeOnUrlLoading) {
        this.jsCodeOnUrlLoading = jsCodeOnUrlLoading;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WebViewBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WebViewBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public WebViewBuilder setContext(Context context) {
        this.context = context;
        return this;
    }


    /**
     * Returns null when the value was never set, so unboxing the result straight into a boolean
     * would throw.
     */
    public Boolean isLoadWithOverviewMode() {
        return loadWithOverviewMode;
    }

    public WebViewBuilder setLoadWithOverviewMode(Boolean loadWithOverviewMode) {
        this.loadWithOverviewMode = loadWithOverviewMode;
        return this;
    }

    public Boolean isUseWideViewPort() {
        return useWideViewPort;
    }

    public WebViewBuilder setUseWideViewPort(Boolean useWideViewPort) {
        this.useWideViewPort = useWideViewPort;
        return this;
    }

    public Boolean isJavaScriptEnabled() {
        return javaScriptEnabled;
    }

    public WebViewBuilder setJavaScriptEnabled(Boolean javaScriptEnabled) {
        this.javaScriptEnabled = javaScriptEnabled;
        return this;
    }

    public Boolean isSupportZoom() {
        return supportZoom;
    }

    public WebViewBuilder setSupportZoom(Boolean supportZoom) {
        this.supportZoom = supportZoom;
        return this;
    }

    public Boolean isBuiltInZoomControls() {
        return builtInZoomControls;
    }

    public WebViewBuilder setBuiltInZoomControls(Boolean builtInZoomControls) {
        this.builtInZoomControls = builtInZoomControls;
        return this;
    }

    public Boolean isDomStorageEnabled() {
        return domStorageEnabled;
    }

    public WebViewBuilder setDomStorageEnabled(Boolean domStorageEnabled) {
        this.domStorageEnabled = domStorageEnabled;
        return this;
    }

    public Boolean isAllowFileAccess() {
        return allowFileAccess;
    }

    public WebViewBuilder setAllowFileAccess(Boolean allowFileAccess) {
        this.allowFileAccess = allowFileAccess;
        return this;
    }

    public Boolean isAppCacheEnabled() {
        return appCacheEnabled;
    }

    public WebViewBuilder setAppCacheEnabled(Boolean appCacheEnabled) {
        this.appCacheEnabled = appCacheEnabled;
        return this;
    }

    public Integer getAppCacheMaxSize() {
        return appCacheMaxSize;
    }

    /**
     * Takes a primitive, so once this is called the stored size can no longer be null; nothing
     * here clears it again.
     */
    public WebViewBuilder setAppCacheMaxSize(int appCacheMaxSize) {
        this.appCacheMaxSize = appCacheMaxSize;
        return this;
    }

    public Integer getCacheMode() {
        return cacheMode;
    }

    /**
     * The int is stored without being checked against any cache mode, and like setAppCacheMaxSize
     * this setter cannot bring the value back to null.
     */
    public WebViewBuilder setCacheMode(@CacheMode int cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public String getAppCachePath() {
        return appCachePath;
    }

    public WebViewBuilder setAppCachePath(String appCachePath) {
        this.appCachePath = appCachePath;
        return this;
    }

    public String getUserAgentString() {
        return userAgentString;
    }

    public WebViewBuilder setUserAgentString(String userAgentString) {
        this.userAgentString = userAgentString;
        return this;
    }

    /**
     * Both launch methods need this Context; setContext can replace it before launching.
     */
    public WebViewBuilder(Context context) {
        this.context = context;
    }

    public String[] getJsInterfaceNames() {
        return jsInterfaceNames;
    }

    public WebViewBuilder setJsInterfaceNames(String[] jsInterfaceNames) {
        this.jsInterfaceNames = jsInterfaceNames;
        return this;
    }

    public String getJsCode() {
        return jsCode;
    }

    public WebViewBuilder setJsCode(String jsCode) {
        this.jsCode = jsCode;
        return this;
    }

    public String getData() {
        return data;
    }

    public WebViewBuilder setData(String data) {
        this.data = data;
        return this;
    }

    /**
     * The value is stored as given, without a check against STYLE_NORMAL or STYLE_IMMERSIVE.
     */
    public WebViewBuilder style(int style) {
        this.style = style;
        return this;
    }
    
    public int getStyle() {
        return style;
    }

    public Boolean isVerticalScrollBarEnabled() {
        return verticalScrollBarEnabled;
    }

    public WebViewBuilder setVerticalScrollBarEnabled(Boolean verticalScrollBarEnabled) {
        this.verticalScrollBarEnabled = verticalScrollBarEnabled;
        return this;
    }

    public Boolean isHorizontalScrollBarEnabled() {
        return horizontalScrollBarEnabled;
    }

    public WebViewBuilder setHorizontalScrollBarEnabled(Boolean horizontalScrollBarEnabled) {
        this.horizontalScrollBarEnabled = horizontalScrollBarEnabled;
        return this;
    }

    public void show(String url) {
        // Passes an empty data string, so the two-argument form decides whether the stored data
        // changes.
        show(url, "");
    }

    public void show(String url, String data) {
        // The url argument always replaces the stored url, even when setUrl was called before.
        this.url = url;
        if (!StringUtils.isAllEmpty(data)) {
            this.data = data;
        }
        
        Intent intent = new Intent(context, WebViewActivity.class);
        // The whole builder travels as a Serializable extra under the key "builder"; changes made
        // after startActivity returns do not reach the activity it started.
        intent.putExtra("builder", this);
        // NEW_TASK lets a non-Activity Context, such as an application context, start the
        // activity; SINGLE_TOP reuses an instance already at the top of the task instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showForResult(String url, int requestCode, String data) {
        // url and data are stored before the Context type is checked, so they stay set even when
        // this method throws.
        this.url = url;
        if (!StringUtils.isAllEmpty(data)) {
            this.data = data;
        }
        
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("builder", this);
        // Only SINGLE_TOP is added here; the launch has to go through an Activity so that the
        // result can come back to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // A non-Activity Context fails here instead of starting a screen that has no way to
            // return a result.
            throw new IllegalArgumentException("only activity can call method startActivityForResult()!");
        }
    }

    public void showForResult(String url, int requestCode) {
        showForResult(url, requestCode, "");
    }


}
