/*
 * Hosts a full-screen WebView that loads a URL taken from the launch bundle or from URL-scheme
 * parameters, with back, forward, reload, close and share controls. initIntentData resolves the
 * url and urlParams fields, and onCreate then builds the views, configures the WebView and loads
 * the page; initNavBar reads urlParams, so those fields must already be set. A custom
 * WebViewClient intercepts tel:, sms: and login-gated links. After each page finishes, it injects
 * JavaScript that reads the page's share metadata and, on app hosts, passes a global info object
 * to the page. Share metadata comes back through JSGetShareData, which shows the share button, and
 * clearShareInfo hides it again whenever a new page starts.
 */
package com.torneza.android.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.newhouse.bean.ShareInfo;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.config.BaseUriUtil;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.statistics.JsCookieHelper;
import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏WebView activity
 */

public class FullScreenWebViewActivity extends BaseActivity implements IPositiveButtonDialogListener, ShareListener {
    /**
     * Current page URL, updated on intercepted navigations and finished loads; it is reused to
     * reload after login, to dial numbers, and as the default share_url.
     */
    String url;
    WebView webView;

    private LinearLayout networkContainer;
    TextView titleView;

    private View navBarView;
    private View shareButton;
    private ImageView backButton;
    private ImageView reloadButton;
    private ImageView forwardButton;

    /**
     * Query parameters parsed from a non-http launch URL or from the intent data; stays null when
     * the bundle url starts with "http".
     */
    private Map<String, String> urlParams;


    @Override
    protected void initIntentData(Bundle bundle) {
        // An http URL is treated as percent-encoded and decoded directly; any other string is
        // parsed as a scheme URL. With no bundle url at all, the intent data string is parsed
        // instead.
        url = bundle.getString("url");
        if (url != null) {
            if (url.startsWith("http")) {
                url = decodeUrl(url);
            } else {
                urlParams = UrlSchemeUtils.getUrlParams(url);
            }
        } else {
            urlParams = UrlSchemeUtils.getUrlParams(getIntent().getDataString());
        }

        if (urlParams != null) {
            if (urlParams.containsKey("url")) {
                url = decodeUrl(urlParams.get("url"));
            }
        }
    }

    protected String decodeUrl(String url) {
        // Returns null if UTF-8 is reported unsupported, so callers can receive null; URLDecoder
        // also turns "+" into a space, e.g. "a+b%21" becomes "a b!".
        String decodeUrl = null;
        try {
            decodeUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodeUrl;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate so the inherited flag already holds false while the
        // base class creates the activity.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_web);

        // Views must exist before configWebView and loadUrl touch webView; loadUrl uses whatever
        // initIntentData left in url.
        initViews();
        configWebView(webView);
        loadUrl(url);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.mytitle);
        networkContainer = (LinearLayout) findViewById(R.id.ll_network_exception_container);
        networkContainer.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.h5_webview);

        findViewById(R.id.backMainImageView).setOnClickListener(this);

        initStatusBar();
        initNavBar();
    }

    private void initNavBar() {
        View navBar = findViewById(R.id.toolbar);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        forwardButton = (ImageView) findViewById(R.id.forward_button);
        forwardButton.setOnClickListener(this);
        reloadButton = (ImageView) findViewById(R.id.reload_button);
        reloadButton.setOnClickListener(this);

        // The toolbar is hidden only when is_fullscreen equals "1" and shown for any other value;
        // without the parameter, or with urlParams null, its layout visibility is left unchanged.
        if (urlParams != null) {
            if (urlParams.containsKey("is_fullscreen")) {
                if (urlParams.get("is_fullscreen").equals("1")) {
                    navBar.setVisibility(View.GONE);
                } else {
                    navBar.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private void initStatusBar() {
        navBarView = findViewById(R.id.navigation_bar);
        // On API 19 and above the navigation bar's top margin is set to the status bar height so
        // it sits below the status bar area.
        if (Build.VERSION.SDK_INT >= 19) {
            ((RelativeLayout.LayoutParams) navBarView.getLayoutParams()).topMargin = tintManager.getConfig().getStatusBarHeight();
        }

        findViewById(R.id.backMainImageView).setOnClickListener(this);
        findViewById(R.id.close_activity_imageView).setOnClickListener(this);

        shareButton = findViewById(R.id.share_imageview);
        shareButton.setOnClickListener(this);
    }

    private void goBackOrFinish() {
        // Back walks the WebView history first and closes the activity only when no earlier page
        // exists.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void goForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    private void loadUrl(String url) {
        // Cookies are set only for app-host URLs, while referrer headers accompany every load made
        // through this method.
        if (BaseUriUtil.isAppHost(url)) {
            JsCookieHelper.setCookies(url);
        }
        Map<String, String> extraHeaders = JsCookieHelper.getReferrerHeaders();

        webView.loadUrl(url, extraHeaders);
    }

    private void reload() {
        webView.reload();
    }


    @Override
    public void onClick(View view) {
        // Back buttons, reload, the network-error panel and forward act on the WebView, and close
        // finishes immediately. Share opens a ShareDialog that reports the chosen target through
        // the ShareListener callbacks below.
        switch (view.getId()) {
            case R.id.backMainImageView:
            case R.id.back_button:
                goBackOrFinish();
                break;

            case R.id.reload_button:
            case R.id.ll_network_exception_container:
                reload();
                break;

            case R.id.forward_button:
                goForward();
                break;

            case R.id.close_activity_imageView:
                finish();
                break;

            case R.id.share_imageview:
                new ShareDialog(this, this, false, true).show();
                break;
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView(WebView mWebView) {
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Wide viewport combined with overview mode makes pages fit the screen width on first
        // load.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // 关闭缩放
        mWebView.getSettings().setSupportZoom(false);
        // 禁用内置缩放控件
        mWebView.getSettings().setBuiltInZoomControls(false);
        // 加入自定义 UserAgent
        WebSettings settings = mWebView.getSettings();
        // Appends an app identifier and version name to the default user agent so pages can detect
        // they run inside the app.
        settings.setUserAgentString(settings.getUserAgentString() + " ExampleApp/" + DeviceUtil.getAppVersionName(this));

        // Downloads are handed to any activity that can view the URL; if none resolves, the
        // download is dropped without notice.
        mWebView.setDownloadListener(new android.webkit.DownloadListener() {
            @Override
            public void onDownloadStart(String url,
                                        String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        // Below API 19, images are held back until onPageFinished switches automatic loading on,
        // which lets the text render first.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        // 移除系统默认注入的 JS 接口
        if ((Build.VERSION.SDK_INT >= 11) && (Build.VERSION.SDK_INT < 17)) {
            try {
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Exposes getShareData to page JavaScript under the name JSGetShareData, matching the
        // prefix of JSGetShareData.METHOD injected in onPageFinished.
        mWebView.addJavascriptInterface(new JSGetShareData(this), "JSGetShareData");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView never follows a link on its own. Every URL is
                // either handled here or loaded again with webView.loadUrl, which sends neither
                // the referrer headers nor the cookies set by the activity's loadUrl.
                if (!Tools.isEmpty(url)) {
                    FullScreenWebViewActivity.this.url = url;
                    // Example: "tel:123456" logs 123456 and shows a call dialog; the confirmed
                    // call in onPositiveButtonClicked strips the prefix from url, which was just
                    // set to this link.
                    if (url.startsWith("tel:")) {
                        DigUploadHelper.uploadEventWithPairValues(null, url.replace("tel:", ""));
                        showCallDialog(url.replace("tel:", ""));
                    } else if (url.startsWith("sms:")) {
                        // An sms: link without a body parameter is consumed and does nothing.
                        Map<String, String> paramsMap = UrlSchemeUtils.getUrlParams(url);
                        if (paramsMap.containsKey("body")) {
                            goToSms(decodeUrl(paramsMap.get("body")));
                        }
                    } else if (url.contains("action=loginaction") && !MyApplication.getInstance().isLogin()) {
                        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        Bundle bundle = new Bundle();
                        bundle.putInt("requestCode", 2);
                        goToOthersForResult(UserLoginActivity.class, bundle, 2);
                    } else {
                        webView.loadUrl(url);
                    }

                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A new page start drops the previous share data and hides the share button until
                // the new page supplies its own.
                clearShareInfo();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                updateNetworkView();
                // about:blank is skipped so the blank page loaded for login does not overwrite url
                // or the title.
                if (!TextUtils.equals("about:blank", url)) {
                    FullScreenWebViewActivity.this.url = url;
                    titleView.setText(webView.getTitle());
                }
                // Calls JSGetShareData.getShareData with the content attribute of the first
                // element named share_info; on a page without such an element the script throws in
                // the page and no share data arrives.
                webView.loadUrl("javascript:" + JSGetShareData.METHOD + "(" + "document.getElementsByName('" + JSGetShareData.DATA + "')[0].getAttribute('content')" + ");");
                if (BaseUriUtil.isAppHost(url)) {
                    // App-host pages receive the user, device and city info from
                    // buildGlobalInfoJson through their own globalInfo function.
                    webView.loadUrl("javascript:" + "globalInfo(" + buildGlobalInfoJson() + ")");
                }

                super.onPageFinished(view, url);
                // Completes the deferred image loading set up for pre-19 devices; the check avoids
                // setting it again on every page.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, int i, String s, String s2) {
                super.onReceivedError(view, i, s, s2);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar is hidden above 80% and shown again at or below it, e.g. 85
                // hides it and 30 on a following load shows it.
                if (newProgress > 80) {
                    if (mProgressBar.getVisibility() == View.VISIBLE) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
                mProgressBar.setCurrentProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    final String buildGlobalInfoJson() {
        // A null token or phone number becomes an empty string so the JSON keeps both keys. A
        // JSONException skips the remaining puts, but whatever was built is still returned.
        String accessToken = MyApplication.getInstance().sharedPreferencesFactory.getToken();
        String phoneNumber = MyApplication.getInstance().sharedPreferencesFactory.getPhoneNumber();
        JSONObject globalInfo = new JSONObject();
        JSONObject userInfo = new JSONObject();
        JSONObject extraData = new JSONObject();

        try {
            globalInfo.put("appVersion", BaseParams.getInstance().getVersionName());
            globalInfo.put("accessToken", accessToken == null ? "" : accessToken);
            globalInfo.put("deviceId", com.cydetec.common.utils.device.DeviceUtil.getDeviceID(this));
            globalInfo.put("network", Tools.getNetworkType(this));

            userInfo.put("phoneNumber", phoneNumber == null ? "" : phoneNumber);
            userInfo.put("nickName", sharedPreferencesFactory.getNickName());
            globalInfo.put("userInfo", userInfo);

            extraData.put("cityName", sharedPreferencesFactory.getCityInfo().cityName);
            extraData.put("cityId", sharedPreferencesFactory.getCityInfo().cityId);
            globalInfo.put("extraData", extraData);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return globalInfo.toString();
    }

    final void updateNetworkView() {
        // With no network the WebView is swapped for a freshly built no-network panel; tapping its
        // container reloads through onClick.
        if (!Tools.isNetworkAvailable((Context) this)) {
            webView.setVisibility(View.GONE);
            networkContainer.setVisibility(View.VISIBLE);
            networkContainer.removeAllViews();
            networkContainer.addView(CommonEmptyPanelHelper.createNoNetworkPanel(getApplicationContext()));

        } else {
            networkContainer.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void share(boolean toMoments) {
        Bitmap shareThumb;
        // A page-supplied image URL is shared directly; otherwise the bundled blank_head drawable
        // is decoded as the thumbnail. toMoments is passed to ShareUtil unchanged:
        // onWechatCircleShare passes true and onWechatShare passes false.
        if (Tools.isNotEmpty(shareInfo.share_image)) {
            ShareUtil.shareWebpageWithImageUrl(shareInfo.share_url,
                    shareInfo.share_title, shareInfo.share_description,
                    shareInfo.share_image, toMoments, mProgressBar);

        } else {
            shareThumb = BitmapFactory.decodeResource(getResources(), R.drawable.blank_head);
            ShareUtil.shareWebpageWithBitmap(shareInfo.share_url,
                    shareInfo.share_title, shareInfo.share_description, shareThumb,
                    toMoments);
        }
    }

    /**
     * Last share metadata parsed from the page; set by JSGetShareData and cleared on each page
     * start.
     */
    ShareInfo shareInfo;

    @Override
    public void onWechatShare() {
        share(false);
    }

    @Override
    public void onWechatCircleShare() {
        share(true);
    }

    /**
     * SMS and IM chat share targets perform no action in this activity.
     */
    @Override
    public void onSmsShare() {

    }

    @Override
    public void onImChatShare() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Only request code 2 with result code 2 is handled. After a successful login the stored
        // login link in url is reloaded. Otherwise the WebView goes back once, then goBackOrFinish
        // goes back further if history remains, or else closes the activity.
        if (requestCode == 2 && resultCode == 2) {
            if (MyApplication.getInstance().isLogin()) {
                titleView.setText("");
                webView.loadUrl(FullScreenWebViewActivity.this.url);
            } else {
                titleView.setText("");
                if (webView.canGoBack()) {
                    webView.goBack();
                    goBackOrFinish();
                } else {
                    finish();
                }

            }
        }
    }

    void updateShareInfo(ShareInfo shareInfo) {
        // Null share data, or data that ShareInfo.isNull reports as empty, leaves the button as it
        // is. Otherwise a missing share_url defaults to the current url before the button is
        // shown.
        if (shareInfo == null || ShareInfo.isNull(shareInfo)) {
            return;
        }

        if (Tools.isEmpty(shareInfo.share_url)) {
            shareInfo.share_url = url;
        }
        shareButton.setVisibility(View.VISIBLE);
    }

    final void clearShareInfo() {
        shareInfo = null;
        shareButton.setVisibility(View.GONE);
    }

    /**
     * Confirming the call dialog dials the number held in url, with its tel: prefix removed.
     */
    @Override
    public void onPositiveButtonClicked(int which) {
        DigUploadHelper.uploadCallEvent();
        goToCall(url.replace("tel:", ""));
    }
}
