/*
 * Hosts a WebView inside a support Fragment: onCreateView inflates the layout, hides the state
 * layout, configures the progress bar, runs the initView hook, configures the WebView and then
 * starts the first load. Setup installs a WebViewClient and a WebChromeClient that forward page
 * start, page finish, URL interception, progress and JS alerts to overridable methods on the
 * fragment. Setup ends with onSetUpWebView and then onRegisterJS, so subclasses can change
 * settings and add JS interfaces before anything loads. The first load is a POST when
 * initPostParams returns a non-empty map, and otherwise a GET of initUrl. The WebView is paused,
 * resumed and destroyed along with the fragment's view.
 */
package com.cydetec.common.android.lib_webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cydetec.common.android.R;
import com.cydetec.common.android.lib_webview.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

/**
 * WebView Fragment 的抽象父类
 */
public abstract class BaseWebViewFragment extends Fragment {
    public static final String TAG = "WebView";
    /**
     * Matches the 0–100 range in which WebChromeClient reports progress.
     */
    private static final int MAX = 100;

    /**
     * Assigned in onCreateView and null before it, so methods that use it directly must not run
     * before the view exists.
     */
    public WebView mWebView;

    protected boolean mDisAbleDefaultProgressBar;
    protected ProgressBar mProgressBar;
    protected FrameLayout mStateLayout;

    /**
     * Set by casting the attach context, so a host that is not an Activity throws
     * ClassCastException.
     */
    protected Activity mActivity;

    /**
     * 使用网页自持的进度条，必须在 {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * 之前调用
     */
    public BaseWebViewFragment disableDefaultProgressBar(boolean disAbleDefaultProgressBar) {
        // Read in onCreateView to hide the bar, and in every page start and finish callback to
        // skip showing or hiding it.
        mDisAbleDefaultProgressBar = disAbleDefaultProgressBar;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout from initLayoutId must contain views with the ids webView, state_layout and
        // progressBar, or the calls below throw.
        View view = inflater.inflate(initLayoutId(), container, false);
        mWebView = (WebView) view.findViewById(R.id.webView);
        mStateLayout = (FrameLayout) view.findViewById(R.id.state_layout);
        mStateLayout.setVisibility(View.GONE);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mProgressBar.setMax(MAX);
        if (mDisAbleDefaultProgressBar) {
            mProgressBar.setVisibility(View.GONE);
        }
        // initView runs before setUpWebView so subclasses can adjust views first, and setup,
        // including JS interface registration, completes before handleUrl issues the first load.
        initView(view);
        setUpWebView();
        handleUrl();
        return view;
    }

    protected void initView(View view) {
    }

    protected int initLayoutId() {
        return R.layout.lib_bwv_webview;
    }

    private void handleUrl() {
        String url = initUrl();
        HashMap<String, String> postParams = initPostParams();
        // A null map and an empty map both fall through to a GET of initUrl.
        if ((postParams != null) && (postParams.size() > 0)) {
            postUrl(url, postParams);
        } else {
            load(url);
        }
    }

    /**
     * 初始化Post参数，使用postUrl方法提交。
     * @return post参数的map。Key：字段名 Value：字段值
     */
    protected HashMap<String, String> initPostParams(){
        return null;
    }

    protected abstract String initUrl();

    public WebView getWebView() {
        return mWebView;
    }

    public String getCurrentUrl() {
        return mWebView.getUrl();
    }

    /**
     * 重新加载请求
     */
    protected void reload() {
        // Issues a fresh GET of the current URL, so a page first opened by POST is requested again
        // without its form data.
        load(getCurrentUrl());
    }

    /**
     * 用 get 的方式加载 URL
     */
    protected void load(String url) {
        mWebView.loadUrl(url);
        LogUtil.d(TAG, "url:" + url);
    }

    /**
     * 用 post 的方式加载 URL
     */
    protected void postUrl(String url, HashMap<String, String> postParams) {
        // Builds a form body with one "key=value&" per entry and URL-encodes only the values, in
        // UTF-8. For example, {"a":"x y"} gives "a=x+y&". Entry order follows HashMap iteration,
        // and a null or empty map sends nothing.
        if ((postParams != null) && (postParams.size() > 0)) {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                Iterator keys = postParams.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    stringBuilder.append(key);
                    stringBuilder.append("=");
                    stringBuilder.append(URLEncoder.encode(postParams.get(key), "UTF-8"));
                    stringBuilder.append("&");
                }
                byte[] postData = stringBuilder.toString().getBytes();
                mWebView.postUrl(url, postData);
            } catch (UnsupportedEncodingException e) {
                LogUtil.e(TAG, "get url error :" + e.getMessage());
            }
        }
    }

    protected void onSetUpWebView() {
    }

    /**
     * 开启 Js 交互通讯，子 {@link BaseJsBridgeWebViewFragment} 中进行
     */
    protected void onRegisterJS() {
    }

    /**
     * 方便具有addJavascriptInterface的子类的免警告调用
     */
    @SuppressLint("JavascriptInterface")
    protected void addJavascriptInterface(Object bridge, String key) {
        // Called from onRegisterJS during setup, before the first load, so the object is available
        // to the first page.
        mWebView.addJavascriptInterface(bridge, key);
    }

    /**
     * 此方法可判断 URL 是否以 http: 或 https: 开头
     */
    public boolean isHttpUrl(String url) {
        return (url != null) && (url.startsWith("http:") || url.startsWith("https:"));
    }

    /**
     * 此方法可拦截 URL，将 WebView 的 URL 拦截替换或启动另外的页面
     *
     * @return 当 url 被拦截，返回true；否则返回false, 那么就加载此条 url
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The default lets MyWebViewClient load every URL itself in this same WebView.
        return false;
    }

    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    protected void onPageFinished(WebView view, String url, boolean success) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        WebSettings settings = mWebView.getSettings();


        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条覆盖在视图边缘显示
        // Both clients come from overridable factories. A replacement for initWebViewClient loses
        // the progress bar handling and the page callbacks that MyWebViewClient forwards.
        mWebView.setWebViewClient(initWebViewClient());
        mWebView.setWebChromeClient(initWebChromeClient());


        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);// 是否可以缩放
        settings.setBuiltInZoomControls(false);// 不显示缩放按钮
        settings.setUseWideViewPort(true);// 任意比例缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容的自适应屏幕的显示
        settings.setLoadWithOverviewMode(true);// 设置是以Overview模式显示
        settings.setLoadsImagesAutomatically(true);

        // On API 21 and above, mixed content runs in compatibility mode and third-party cookies
        // are accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //cookie可以跨越第三方url访问
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }


        // Removes three named interfaces only on API 11 through 16; any failure is logged and
        // setup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable tr) {
                LogUtil.e(TAG, tr.getMessage());
            }
        }
        // Turned on only when LogUtil.isDebug is set and on API 19 and above; this is a static
        // setting, so it applies to every WebView in the process.
        if (LogUtil.isDebug && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The subclass hooks run after all defaults, so they can override any setting above.
        // onRegisterJS is where BaseJsBridgeWebViewFragment adds its bridge.
        onSetUpWebView();
        onRegisterJS();
    }

    protected WebViewClient initWebViewClient() {
        return new MyWebViewClient();
    }

    protected WebChromeClient initWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Forwards to the fragment's onProgressChanged, which by default drives the
                // progress bar.
                BaseWebViewFragment.this.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtil.d("WebView", "onJsAlert url: " + url);
                // When the fragment's onJsAlert returns true, the fragment has taken over the
                // JsResult and the default handling is skipped.
                if (BaseWebViewFragment.this.onJsAlert(view, url, message, result)) {
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }
        };
    }

    protected class MyWebViewClient extends WebViewClient {
        /**
         * Reset at each page start and set by onReceivedError, so onPageFinished can report
         * whether that load succeeded.
         */
        private boolean mLoadFailed;

        public MyWebViewClient() {
            super();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLoadFailed = false;
            if (!mDisAbleDefaultProgressBar) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            BaseWebViewFragment.this.onPageStarted(view, url, favicon);
            LogUtil.d(TAG, "onPageStarted:" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!mDisAbleDefaultProgressBar) {
                mProgressBar.setVisibility(View.GONE);
            }
            // success is false when onReceivedError fired between this page's start and its
            // finish.
            BaseWebViewFragment.this.onPageFinished(view, url, !mLoadFailed);
            LogUtil.d(TAG, "onPageFinished:" + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d(TAG, "shouldOverrideUrlLoading:" + url);
            // Returns true in both branches: URLs the fragment does not claim are loaded
            // explicitly in this same WebView instead of being handed to the system.
            if (BaseWebViewFragment.this.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.w(TAG, "onReceivedError " + errorCode + " " + description + " " + failingUrl);
            mLoadFailed = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Cancels on every SSL error, so no page with a certificate problem is loaded.
            handler.cancel();
        }

    }

    protected void onProgressChanged(WebView view, int newProgress) {
        // An override that does not call super leaves the default bar at its last value.
        mProgressBar.setProgress(newProgress);
    }

    protected boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning false leaves the alert to the WebChromeClient's standard handling.
        return false;
    }

    public void goBack() {
        // Steps back through the WebView history first. Only when there is no history does it
        // finish the host activity, and getActivity() is null if the fragment is detached.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getActivity().finish();
        }
    }

    protected void handleError() {
        // Blanks the current page by replacing the body's HTML with a single space through a
        // javascript: URL.
        mWebView.loadUrl("javascript:document.body.innerHTML=\""
                + " "
                + "\"");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the fragment; onResume resumes it the same way.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down before super so that it still exists at that point.
        destroy();
        super.onDestroyView();

    }

    /**
     * 当在baseFragment中需要添加destroy方法时 重写该方法添加
     */
    public void destroy() {
        if (mWebView != null) {
            // Detaches the WebView from its parent first, then stops loading, disables JavaScript,
            // clears history and child views, and destroys it last. Errors from destroy are
            // logged, not thrown.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);

            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable tr) {
                LogUtil.e(TAG, tr.getMessage());
            }
        }
    }
}
