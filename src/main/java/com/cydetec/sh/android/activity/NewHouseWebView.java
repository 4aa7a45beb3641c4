/*
 * Hosts a web page in a WebView and links it to native features: the page can read the login
 * token, ask for login, and send a JSON config that sets the title, share button and back
 * behaviour. onCreate picks the page address from the "urlFlag" extra. In-page links are either
 * loaded in place or handed to other apps. Login asked for by the page goes through LoginManager
 * with request code 30009, and the LoginEvent with that code, delivered through the event bus
 * registered in onCreate, reloads the page. Both the title-bar back button and the hardware back
 * key check page state before closing the activity.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.component.views.webview.webview.BaseWebView;
import com.component.views.webview.webview.IWebViewClient;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.util.SocialShareAction;
import com.framework.component.util.JSInteract;
import com.framework.component.util.LoginManager;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.DrawableUtils;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.event.EventManager;
import com.module.event.LoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHouseWebView extends BaseActivity {
	public static final int TIMEOUT_MS = 1500;
	@Bind(R.id.webView)
	BaseWebView webView;
	@Bind(R.id.lyt_shanghai)
	RelativeLayout lytShanghai;
	/**
	 * Address loaded first; also the base for deciding foreign links and for the back-key check
	 * against the start page.
	 */
	String url;
	/**
	 * Address of the last page that finished loading, read by onKeyDown.
	 */
	String pageUrl;
	JSInteract jsInteract;
	SocialShareAction shareAction;
	private String pageTitle;
	private String historyBackUrl;
	private String shareTitle;
	private String shareImageUrl;
	private String shareDetail;
	private String shareUrl;
	/**
	 * Visibility of the share button, derived from shareStatus in onReloadApp.
	 */
	private int shareButtonVisibility;
	private int shareStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy so that onEventMainThread receives
		// LoginEvent.
		EventManager.getInstance().register(this);
		jsInteract = new JSInteract();
		shareAction = new SocialShareAction(NewHouseWebView.this);
		setContentView(R.layout.newhouse_webview);
		ButterKnife.bind(this);

		bindJsEvents();

		Intent intent = getIntent();
		int intExtra = intent.getIntExtra("urlFlag", 0);
		// Flag 2 takes the address from the "url" extra and flag 3 uses a fixed address; any other
		// value leaves url unset.
		switch (intExtra) {
			case 2:
				url = intent.getStringExtra("url");
				break;
			case 3:
				url = "http://app.example/static/app/index.html";
				break;
			default:
				break;
		}

		webView.setVisibility(View.VISIBLE);
		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		// Pages are always fetched from the network instead of the HTTP cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);

		webView.setWebChromeClientCallBack(null);
		webView.setWebViewClientCallBack(new IWebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

			}

			@Override
			public boolean shouldOverrideUrl(WebView view, String url) {
				// Every URL is handled here and true is returned: tel: links open through
				// ACTION_VIEW, addresses SchemeUtils treats as foreign to the start url open in
				// another app, and the rest load in this WebView.
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					startActivity(intent);
				} else if (SchemeUtils.isForeignUrl(NewHouseWebView.this.url, url)) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} else {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				pageUrl = url;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				showNetworkError2();
			}
		});
		String userAgentString = webView.getSettings().getUserAgentString();
		// Appends app markers and the version name to the user agent, letting pages recognise the
		// app and its version.
		webView.getSettings().setUserAgentString(userAgentString + " shhomeapp/shhomeapp home_sh_app/" + SystemUtils.getAppVersionName(UIUtils.getContext()));
		AnalysisTool.getInstance().trackWebView(webView, null);
		// Exposes JavaScriptObject as "jsObj" and jsInteract as "client" to page scripts.
		webView.addJavascriptInterface(new JavaScriptObject(), "jsObj");
		webView.addJavascriptInterface(jsInteract, "client");
		webView.loadUrl(url);
	}

	@Override
	protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
		Drawable drawable = UIUtils.getDrawable3(R.drawable.icon_share_baike);
		Drawable drawable2 = DrawableUtils.tintDrawable(drawable, Color.BLACK);
		defaultTitleBarStyle.getRightImage().setImageDrawable(drawable2);
	}


	@Override
	public void onErrorClick() {
		// Retrying after an error reloads the start address, not the page that failed.
		webView.loadUrl(url);
	}

	private void bindJsEvents() {
		jsInteract.setOnJsEvent(new JSInteract.OnJsEvent() {

			@Override
			public void onShareWithTarget(String url, String title, String imgUrl, int isInWeixin, String target) {
			}

			@Override
			public void onShare(String title, String url, String imgUrl, int isInWeixin) {

			}

			@Override
			public void onReloadApp(String getAppInfoJSON) {
				try {
					JSONObject jsonObject = new JSONObject(getAppInfoJSON);
					// optString gives "" for a missing key, so absent fields become empty strings
					// rather than null.
					pageTitle = jsonObject.optString("pageToAppTitle");
					shareStatus = jsonObject.optInt("shareStatus");
					// Example: shareStatus 0, or a missing key that optInt reads as 0, hides the
					// share button; 1 shows it.
					shareButtonVisibility = shareStatus == 0 ? View.GONE : View.VISIBLE;
					historyBackUrl = jsonObject.optString("historyBackUrl");
					shareTitle = jsonObject.optString("shareTitle");
					shareImageUrl = jsonObject.optString("shareImageURL");
					shareDetail = jsonObject.optString("shareDetail");
					shareUrl = jsonObject.optString("shareUrl");

					// Views may only be changed on the main thread, and bridge callbacks can
					// arrive on another thread, so the title bar update is posted there.
					UIUtils.runInMainThread(new Runnable() {
						@Override
						public void run() {
							defaultTitleBarStyle.setRightImageVisibility(shareButtonVisibility);
							defaultTitleBarStyle.setTitleTextView(pageTitle);
						}
					});

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onNavTitle(String title) {

			}

			@Override
			public void onNavTitleWithUrl(String title, String url) {
			}

			@Override
			public void onNavTitleWithStyle(String title, String url, int style) {
			}
		});
	}

	private void share(String title, String detail, String shareUrl) {
		// Passes the detail, then the title, then the link to shareAction.share.
		shareAction.share(detail, title, shareUrl);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventManager.getInstance().unregister(this);

		if (webView != null) {
			// Child views are removed before the WebView is destroyed, and the reference is
			// cleared afterwards.
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
	}

	@Override
	public void onLeftClick(View v) {
		// An empty historyBackUrl means step back in WebView history or close; "quit" in any
		// letter case closes; any other value is loaded as the back target.
		if (StringUtils.isAllEmpty(historyBackUrl)) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
		} else {
			if (historyBackUrl.equalsIgnoreCase("quit")) {
				finish();
			} else {
				webView.loadUrl(historyBackUrl);
			}
		}
	}

	@Override
	public void onRightClick(View v) {
		share(shareTitle, shareDetail, shareUrl);
	}

	public class JavaScriptObject {

		@JavascriptInterface
		public String getToken() {
			// Returns "" when no account is stored; otherwise returns the access token from the
			// stored login result.
			if (StringUtils.isAllEmpty(SharedPreferenceUtils.getShareHistoryString("UserAccount", ""))) {
				return "";
			} else {
				return Utils.getLoginResultInfo().access_token;
			}
		}

		@JavascriptInterface
		public void login() {
			// Bridge methods run on a background thread, so the login screen is started on the UI
			// thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					login2();
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// The back key is intercepted only when the WebView has history; otherwise default
		// handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			if (pageUrl != null) {
				// Example: a loaded page equal to url plus "/" or url plus "/#" counts as the
				// start page and closes the activity; any address containing "list" closes it too.
				if (pageUrl.equals(url + "/")
						|| pageUrl.equals(url + "/#")) {
					finish();
					result = true;
				} else if (pageUrl.contains("list")) {
					finish();
					result = true;
				} else {
					// Any other page steps back in history, and the method returns false.
					webView.goBack();
					result = false;
				}
			} else {
				webView.goBack();
				result = false;
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void login2() {
		// Request code 30009 ties this login to the event handled in onEventMainThread.
		LoginManager.getInstance().login(this, 30009);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginEvent event) {
		int code = event.getCode();
		// Events with other codes are ignored, so logins started elsewhere do not reload this
		// page.
		if (30009 == code) {
			webView.reload();
		}
	}
}
