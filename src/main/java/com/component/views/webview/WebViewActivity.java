/*
 * Hosts a configurable web page in an activity. onCreate reads a serialized WebViewBuilder from
 * the intent, applies its settings (with a default wherever a value is null), installs page-load
 * and navigation callbacks, then loads the URL. The page calls back into the activity, which is
 * registered as a JavaScript interface under two names; those calls update the title bar, store
 * share data, start a share, post refresh events on EventBus and add calendar events. Share
 * results, page-finish scripts and calendar confirmations go back to the page as "javascript:"
 * URLs loaded into the same view. Back navigation runs through handleBack, which honours a back
 * URL the page may supply.
 */
package com.component.views.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.component.views.webview.event.RefreshActivityEvent;
import com.component.views.webview.progress.IWebViewProgress;
import com.component.views.webview.title.IWebViewTitleBar;
import com.component.views.webview.webview.BaseWebView;
import com.component.views.webview.webview.IWebChromeClient;
import com.component.views.webview.webview.IWebViewClient;
import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.homepage.view.PermissionDialog;
import com.framework.component.module.util.SocialShareAction;
import com.framework.component.util.CalendarUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.CookieUtils;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.sytebex.social_share.listener.LJShareListener;
import me.sytebex.social_share.sharetype.ShareType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, IWebViewTitleBar.OnTitleBarClickListener, BaseWebView.OnCustomScrollListener {

    private static final String TAG = WebViewActivity.class.getSimpleName();
    private String pageTitle;
    private WebViewBuilder builder;
    private BaseWebView webView;
    private IWebViewProgress progressView;
    private String url;
    private IWebViewTitleBar titleBar;
    private View errorView;
    private int chatVisibility;
    /**
     * A suffix appended to the WebView's own user agent by updateUserAgent, not a replacement for
     * it; the leading space separates it from the stock string.
     */
    public String defaultUserAgent = " sampleapp/sampleapp sample_sh_app/"+ SystemUtils.getAppVersionName(UIUtils.getContext());
    private String historyBackUrl;
    private String shareTitle;
    private String shareImageUrl;
    private String shareDetail;
    private String shareUrl;
    private SocialShareAction socialShareAction;
    private String shareCallback;
    private List<String> classNames;
    /**
     * 0 hides the share button; any other value shows it.
     */
    private int shareStatus;
    private String userAgent;
    private int shareVisibility;
    private String calendarJson;
    private boolean calendarJoined;


    @SuppressLint({"JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry this extra, because every later step reads builder without a null
        // check.
        builder = (WebViewBuilder) getIntent().getSerializableExtra("builder");

        socialShareAction = new SocialShareAction(this);
        //初始化分享回调
        socialShareAction.setShareListener(new LJShareListener() {
            @Override
            public void onShareSuccess(ShareType shareType) {
                LToast.showIfDebug("分享成功," + shareType.getShareType());
                showShareResult(shareType,1);
            }

            @Override
            public void onShareFailed(ShareType shareType) {
                LToast.showIfDebug("分享失败," + shareType.getShareType());
                showShareResult(shareType,0);
            }

            @Override
            public void onShareCancel(ShareType shareType) {
                LToast.showIfDebug("分享取消," + shareType.getShareType());
                showShareResult(shareType,2);
            }
        });
        setContentView(R.layout.layout_webview_activity);
        // initViews must run after setContentView, since it looks views up, and before the
        // settings below, which need webView, titleBar and progressView.
        initAnalysis();
        initViews();

        url = builder.getUrl();
        // Cookies are synced for the start URL before the first load at the end of onCreate.
        CookieUtils.syncCookie(this, url);

        if (builder.getTitle() != null) {
            pageTitle = builder.getTitle();
        }

        webView.setVisibility(View.VISIBLE);

        // Builder values are boxed, so null means "not configured" and each line falls back to a
        // default, e.g. chat hidden, vertical scrollbar on, zoom off.
        chatVisibility = (builder.getChatVisibility() != null ? builder.getChatVisibility() : View.GONE);
        titleBar.setChatVisibility(chatVisibility);

        webView.setVerticalScrollBarEnabled(builder.isVerticalScrollBarEnabled() != null ? builder.isVerticalScrollBarEnabled() : true);
        webView.setHorizontalScrollBarEnabled(builder.isHorizontalScrollBarEnabled() != null ? builder.isHorizontalScrollBarEnabled() : false);

        webView.getSettings().setLoadWithOverviewMode(builder.isLoadWithOverviewMode() != null ? builder.isLoadWithOverviewMode() : true);
        webView.getSettings().setUseWideViewPort(builder.isUseWideViewPort() != null ? builder.isUseWideViewPort() : true);
        webView.getSettings().setJavaScriptEnabled(builder.isJavaScriptEnabled() != null ? builder.isJavaScriptEnabled() : true);
        webView.getSettings().setSupportZoom(builder.isSupportZoom() != null ? builder.isSupportZoom() : false);
        webView.getSettings().setBuiltInZoomControls(builder.isBuiltInZoomControls() != null ? builder.isBuiltInZoomControls() : false);
        webView.getSettings().setDomStorageEnabled(builder.isDomStorageEnabled() != null ? builder.isDomStorageEnabled() : true);
        webView.getSettings().setAppCachePath(
                builder.getAppCachePath() != null ? builder.getAppCachePath() :
                        getApplicationContext().getCacheDir().getAbsolutePath());
        webView.getSettings().setAllowFileAccess(builder.isAllowFileAccess() != null ? builder.isAllowFileAccess() : true);
        webView.getSettings().setAppCacheEnabled(builder.isAppCacheEnabled() != null ? builder.isAppCacheEnabled() : true);

        // classNames stays null unless a non-empty list is given; wapToReloadAppUI checks this
        // before posting a refresh event.
        if (builder.getClassNames() != null && builder.getClassNames().size() > 0) {
            classNames = builder.getClassNames();
        }

        if (builder.getCacheMode() != null) {
            webView.getSettings().setCacheMode(builder.getCacheMode());
        }

        // A custom string replaces only the default suffix; either one is appended by
        // updateUserAgent.
        if (!StringUtils.isAllEmpty(builder.getUserAgentString())) {
            userAgent = builder.getUserAgentString();
        } else {
            userAgent = defaultUserAgent;
        }

        updateUserAgent();

        // The same object is exposed under two names, so every @JavascriptInterface method is
        // reachable from the page as client.x or HybridBridgeLJ.x.
        webView.addJavascriptInterface(this, "client");
        webView.addJavascriptInterface(this, "HybridBridgeLJ");

        webView.setWebChromeClientCallBack(new IWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressView.setAnimProgress(newProgress);
            }

        });

        webView.setWebViewClientCallBack(new IWebViewClient() {
            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                LogUtil.withTag(TAG).logPlain("url= %s", url);

                // Runs before routing on every intercepted navigation while login info exists;
                // JavaScript is switched on first because the builder may have disabled it.
                if (!StringUtils.isAllEmpty(builder.getJsCodeOnUrlLoading()) && Utils.getLoginResultInfo() != null) {
                    String js = "javascript:" + builder.getJsCodeOnUrlLoading();
                    view.getSettings().setJavaScriptEnabled(true);
                    view.loadUrl(js);
                }

                if (url.contains(".apk")) {
                    //下载地址就在url里面，下载即可
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (SchemeUtils.isForeignUrl(WebViewActivity.this.url, url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                } else if (url.startsWith("tel:")) {
                    // These tracking fields come from parseTrackParams on the last finished page,
                    // so they describe that page, not the tel: link.
                    TrackAnalyBean bean = new TrackAnalyBean();
                    bean.setSource(source);
                    bean.setAgentId(agentId);
                    bean.setNumber(phone);
                    bean.setHouseRentId(houseRentId);
                    bean.setHouseSellId(houseSellId);
                    bean.setPosition(position);
                    Utils.callPhone(WebViewActivity.this, url.replace("tel:", ""), bean);
                } else {
                    SchemeUtils.route(WebViewActivity.this, Uri.parse(url));
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Swaps the page for the error view; tapping tv_no_net_prompt calls onErrorClick,
                // which reverses this.
                webView.clearView();
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                progressView.hide();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AnalysisTool.getInstance().setPs4(WebViewActivity.this, url);
                // Refreshes the tracking fields used by tel: links for each finished page.
                parseTrackParams(url);

                // This check reads AppApplication.loginInfo, while shouldOverrideUrl checks
                // Utils.getLoginResultInfo().
                if (!StringUtils.isAllEmpty(builder.getJsCodeOnPageFinished()) && AppApplication.loginInfo != null) {
                    String js = "javascript:" + builder.getJsCodeOnPageFinished();
                    webView.loadUrl(js);
                }

                progressView.hide();
                // Uses the image URL the page last sent through wapToReloadAppUI; before that call
                // it is still null.
                socialShareAction.loadShareImage(shareImageUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressView.show();
            }
        });

        webView.loadUrl(url);
        webView.afterLoadUrl();
    }

    private String source;
    private String agentId;
    private String phone;
    private String houseSellId; //二手房
    private String houseRentId; //租房
    private String position;

    /**
     * Example: ".../jingjiren/detail/123.html?source=rentHouse&houseId=9" gives agentId "123",
     * source "rentHouse", position "other", houseRentId "9" and houseSellId null. Any exception is
     * caught and printed, leaving the fields set so far updated and the rest as they were.
     */
    private void parseTrackParams(String url) {
        try {
            Uri uri = Uri.parse(url);

            phone = uri.getQueryParameter("phone");

            if (url.contains("/jingjiren/detail/")) {//来源于经纪人详情页
                agentId = uri.getLastPathSegment().replace(".html", "");
            } else {
                agentId = null;
            }

            if (uri.getQueryParameter("source") != null) {
                source = uri.getQueryParameter("source");
            } else {
                source = "other";
            }

            if (uri.getQueryParameter("position") != null) {
                position = uri.getQueryParameter("position");
            } else {
                position = "other";
            }

            // Both ids are cleared so values from an earlier page do not carry over; source
            // "other", also the default when the parameter is missing, fills both.
            houseSellId = houseRentId = null;
            if ("secondHouse".equals(source)) {
                houseSellId = uri.getQueryParameter("houseId");
            } else if ("rentHouse".equals(source)) {
                houseRentId = uri.getQueryParameter("houseId");
            } else if ("other".equals(source)) {
                houseRentId = houseSellId = uri.getQueryParameter("houseId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    private void initAnalysis() {
        AnalysisTool.getInstance().setPageGroup2(this, "Android-Webview");

    }

    private void initViews() {
        // Style 1 selects the immersive title bar and centred progress; any other value selects
        // the normal pair. Both views are used through their interfaces.
        if (builder.getStyle() == 1) {
            titleBar = (IWebViewTitleBar) findViewById(R.id.titlebar_immersive);
            progressView = (IWebViewProgress) findViewById(R.id.progress_center);
        } else {
            titleBar = (IWebViewTitleBar) findViewById(R.id.titlebar_normal);
            progressView = (IWebViewProgress) findViewById(R.id.progress_normal);
        }

        webView = (BaseWebView) findViewById(R.id.webView);
        errorView = findViewById(R.id.include_err);
        errorView.findViewById(R.id.tv_no_net_prompt).setOnClickListener(this);

        titleBar.setOnTitleBarClickListener(this);
        webView.setCustomScrollListener(this);

        titleBar.show();
        progressView.show();
    }

    /**
     * shareUrl, shareDetail and shareTitle are only set by wapToReloadAppUI. The utm_medium
     * replacement is written back to shareUrl, so it persists for later shares; an empty
     * shareTitle falls back to pageTitle.
     */
    private void doShare() {
        if (shareUrl.contains("utm_medium=push")) {
            shareUrl = shareUrl.replace("utm_medium=push", "utm_medium=share");
        }

        socialShareAction.share(shareDetail, TextUtils.isEmpty(shareTitle) ? pageTitle : shareTitle, shareUrl);
    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and its children removed before destroy, then
        // the superclass runs last.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * JavaScript interface methods are called on a WebView background thread, so title bar changes
     * are posted to the main thread.
     */
    @JavascriptInterface
    public void setPageTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.setTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void nativeConfig(final String json) {
        LogUtil.withTag(TAG).logPlain("json= %s", json);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.applyConfig(json);
            }
        });
    }

    /**
     * The title and share visibility change only when their keys are present and non-null, whereas
     * the back URL and share fields are overwritten on every call: optString yields "" for a
     * missing key, so an omitted historyBackUrl restores normal history navigation. Malformed JSON
     * throws before any field changes.
     */
    @JavascriptInterface
    public void wapToReloadAppUI(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (!jsonObj.isNull("pageToAppTitle")) {
                pageTitle = jsonObj.optString("pageToAppTitle");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleBar.setTitle(pageTitle);
                    }
                });
            }

            if (!jsonObj.isNull("shareStatus")) {
                shareStatus = jsonObj.optInt("shareStatus");
                // Example: shareStatus 0 gives GONE; 1 or 2 gives VISIBLE.
                shareVisibility = (shareStatus == 0) ? View.GONE : View.VISIBLE;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleBar.setShareVisibility(shareVisibility);
                    }
                });
            }

            historyBackUrl = jsonObj.optString("historyBackUrl");
            shareTitle = jsonObj.optString("shareTitle");
            shareImageUrl = jsonObj.optString("shareImageURL");
            shareDetail = jsonObj.optString("shareDetail");
            shareUrl = jsonObj.optString("shareUrl");

            shareCallback = jsonObj.optString("shareCallback");
            handleShareChannels(jsonObj);

            // needRefresh 1 posts the builder's class names so those screens can reload; without a
            // configured list nothing is posted.
            if (jsonObj.optInt("needRefresh") == 1 && classNames != null && classNames.size() > 0) {
                EventBus.getDefault().post(new RefreshActivityEvent(classNames));
            }

            // Comes last so an immediate share uses the fields just stored.
            handleCallShare(jsonObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps channel names to share types and skips unknown names, e.g. ["wechat","qq","x"] gives
     * WEIXIN and QQ. An element that cannot be read leaves s as "", which matches no case. If
     * nothing is recognised, the previously set types stay.
     */
    private void handleShareChannels(JSONObject jsonObj) {
        if (!jsonObj.isNull("channel")) {
            JSONArray jsonArray = jsonObj.optJSONArray("channel");
            List<ShareType> types = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                String s = "";
                try {
                    s = String.valueOf(jsonArray.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (s) {
                    //微信
                    case "wechat":
                        types.add(ShareType.WEIXIN);
                        break;

                    //朋友圈
                    case "circle_of_friends":
                        types.add(ShareType.WEIXIN_CIRCLE);
                        break;

                    //QQ
                    case "qq":
                        types.add(ShareType.QQ);
                        break;
                    //经纪人
                    case "lj_agent":
                        types.add(ShareType.JJR);
                        break;

                }
            }
            if (types.size()!=0) {
                socialShareAction.setShareTypes(types.toArray(new ShareType[types.size()]));
            }
        }
    }

    private void handleCallShare(JSONObject jsonObj) {
        if (jsonObj.optBoolean("callShareNow")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doShare();
                }
            });
        }
    }

    /**
     * Only runs when the page registered a callback. Example: callback "onShared", success via
     * WEIXIN, loads javascript:onShared(...) with status 1, an empty message and channel "wechat";
     * the message is filled only for status 0.
     */
    private void showShareResult(ShareType shareType, int status) {
        if(!TextUtils.isEmpty(shareCallback)){
            JSONObject shareResult = new JSONObject();
            try {
                shareResult.put("status", status);
                shareResult.put("message", status==0?"分享失败":"");

                shareResult.put("channel", shareTypeToChannel(shareType));
                String url = "javascript:" + shareCallback + "(" + shareResult.toString() + ")";
                webView.loadUrl(url);
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inverse of the mapping in handleShareChannels; any other type yields "".
     */
    private String shareTypeToChannel(ShareType shareType) {
        String channel = "";
        switch (shareType){
            case QQ:
                channel = "qq";
                break;
            case WEIXIN:
                channel = "wechat";
                break;
            case WEIXIN_CIRCLE:
                channel = "circle_of_friends";
                break;
            case JJR:
                channel = "lj_agent";
                break;
        }
        return channel;
    }

    /**
     * The JSON is stored first so onRequestPermissionsResult can save it if permission has to be
     * asked for. When permission is already held, the event is saved at once, and calendarJoined
     * records the result checked in onActivityResult.
     */
    @JavascriptInterface
    public void loadCalendar(String json) {
        calendarJson =json;
        if(CalendarUtils.requestCalendarPermission(this)){
         calendarJoined =  CalendarUtils.saveCalendarEvent(this, json, CalendarUtils.getCalendarId(this));
        }
    }

    @Override
    public void onErrorClick() {
        webView.clearView();
        updateUserAgent();
        webView.reload();
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Appends the suffix only when the string does not already end with it, so repeated calls such
     * as the retry in onErrorClick do not stack copies.
     */
    private void updateUserAgent() {
        String currentUserAgent = webView.getSettings().getUserAgentString();
        if (currentUserAgent == null || !currentUserAgent.endsWith(userAgent)) {
            webView.getSettings().setUserAgentString(currentUserAgent+userAgent);
        }
    }

    @Override
    public void onBackClick(View v) {
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }
    /**
     * With no back URL from the page, it steps back in history or finishes when there is none;
     * "quit" in any case finishes; any other value is loaded as the back target. Whenever it stays
     * on the page, the finish button is shown.
     */
    private void handleBack() {
        if (StringUtils.isAllEmpty(historyBackUrl)) {
            if (webView.canGoBack()) {
                webView.goBack();
                titleBar.setFinishVisibility(View.VISIBLE);
            } else {
                finish();
            }
        } else if (historyBackUrl.equalsIgnoreCase("quit")) {
            finish();
        } else {
            webView.loadUrl(historyBackUrl);
            titleBar.setFinishVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinishClick(View v) {
        finish();
    }

    @Override
    public void onShareClick(View v) {
        doShare();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 19 with at least one result is handled; the first result decides
        // between saving the stored calendarJson and showing a PermissionDialog.
        if(requestCode==19&&grantResults.length>0){

            if(grantResults[0]==PackageManager.PERMISSION_GRANTED){
                long calendarId = CalendarUtils.getCalendarId(this);
                calendarJoined = CalendarUtils.saveCalendarEvent(this, calendarJson, calendarId);
            }else{
                new PermissionDialog(this).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 19 and a successful save, the page is told through
        // doJoinCalendarCallBack on the main thread.
        if(requestCode==19&&calendarJoined){
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:doJoinCalendarCallBack()");
                }
            });

        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The retry prompt inside the error view is the only view registered with this
            // listener.
            case R.id.tv_no_net_prompt:
                onErrorClick();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCustomScroll(int l, int t, int oldl, int oldt) {
        LogUtil.withTag(TAG).logPlain("y= %d", t);
        // Only the vertical offset is passed on, letting the title bar react to how far the page
        // has scrolled.
        titleBar.setScrollOffset(t);
    }
}
