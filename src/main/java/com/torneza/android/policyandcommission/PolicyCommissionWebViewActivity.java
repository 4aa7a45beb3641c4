/*
 * Hosts a web page in a WebView with a back button, a share button and an error layout.
 * initIntentData picks the start url from the "policy_commission_from" extra, and onCreate builds
 * the screen and loads that url. The WebViewClient keeps every navigation inside this view and
 * sends a logged-out user to login when a page asks for it. It also injects a globalInfo JSON
 * object into pages whose host matches one of the two configured urls. The client callbacks,
 * onClick, share and onActivityResult share the loadFailed and currentUrl fields; url stays the
 * start page, and retry and post-login reloads go back to it.
 */
package com.torneza.android.policyandcommission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.MainActivity;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyCommissionWebViewActivity extends BaseActivity implements ShareListener{

	/**
	 * Value of the "policy_commission_from" extra: 0 and 1 select configured urls, while -1 (extra
	 * missing) or any other value means the url came from the intent's data.
	 */
	private int from;
	WebView webView;
	private LinearLayout errorLayout;
	TextView titleView;
	public MyProgressBar progressBar;
	
	 /**
	  * Set by onReceivedError; while it is true, refreshVisibility shows the error layout and the
	  * page title is not copied.
	  */
	 boolean loadFailed;
	 
	 private View shareButton;
	 
	 String url;
	 /**
	  * Last url navigated to; this, not url, is the address that gets shared.
	  */
	 String currentUrl;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Without a start url nothing can be shown, so the activity finishes before any layout is
		// set.
		if (url == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_webview_common);
		findViewById(R.id.iv_back).setOnClickListener(this);
		shareButton = findViewById(R.id.rl_share);
		titleView = (TextView) findViewById(R.id.title);
		errorLayout = (LinearLayout) findViewById(R.id.error_layout);
		errorLayout.setOnClickListener(this);
		
		shareButton.setOnClickListener(this);
		
		webView = (WebView) findViewById(R.id.webview);
		findViewById(R.id.iv_back).setOnClickListener(this);
		configureWebView(webView);
		webView.loadUrl(url);
		currentUrl = url;
		// Created after loadUrl; until then onProgressChanged returns early because the bar is
		// null.
		progressBar = new MyProgressBar(this);
		
		// A start url containing "kanjia" gets the red back and share backgrounds and a matching
		// status bar colour.
		if(url.contains("kanjia")){
			findViewById(R.id.iv_back).setBackgroundResource(R.drawable.red_title_back);
			shareButton.setBackgroundResource(R.drawable.red_title_back);
			tintManager.setStatusBarTintResource(R.color.rent_bg_title);
			findViewById(R.id.notify).setBackgroundColor(getResources().getColor(R.color.rent_bg_title));
		}
	}
	
	@Override
	protected void initIntentData(Bundle intentExtras) {
		// With from 0 the start url is getOtherBaodan() and with 1 it is getOtherKanjia();
		// otherwise it is the "url" query parameter of the launching intent's data Uri.
		from = intentExtras.getInt("policy_commission_from", -1);
		if(from == 0){
			url = ConstHelper.getInstance().getOtherBaodan();
		}else if(from == 1){
			url = ConstHelper.getInstance().getOtherKanjia();
		}else{
			url = getIntent().getData().getQueryParameter("url");
		}
	}

	/**
	 * The web view is shown only when the network is available and the last load did not fail;
	 * otherwise the error layout replaces it.
	 */
	final void refreshVisibility(){
		if(Tools.isNetworkAvailable((Context) this) && !loadFailed){
			errorLayout.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}else{
			webView.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.error_layout) {
			// The flag is cleared before reloading, so onPageFinished shows the web view again if
			// the retry succeeds.
			loadFailed = false;
			webView.loadUrl(url);
		} else if (id == R.id.iv_back) {
			closeActivity();
		}else if(id == R.id.rl_share){
			ShareDialog shareDialog = new ShareDialog(this, this, false, true);
			shareDialog.show();
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled") private void configureWebView(final WebView webView) {
		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		// Appends " Cydetec/" and the app version to the default user agent.
		webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " Cydetec/" +  DeviceUtil.getAppVersionName(this));
		
		// Before KitKat, image loading is turned off here and switched on in onPageFinished once
		// the first page has finished.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			webView.getSettings().setLoadsImagesAutomatically(true);
		}else{
			webView.getSettings().setLoadsImagesAutomatically(false);
		}
		
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				PolicyCommissionWebViewActivity.this.currentUrl = url;
				// When a url asks for login and the user is not logged in, the page is blanked and
				// login opens with request code 20; onActivityResult later reloads the start url.
				// Both branches return true, so the WebView never handles a navigation by itself.
				if (url.contains("action=loginaction") && !MyApplication.getInstance().isLogin()) {
					webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
					Bundle bundle = new Bundle();
					bundle.putInt("requestCode", 20);
					goToOthersForResult(UserLoginActivity.class, bundle, 20);
					return true;
				} else {
					webView.loadUrl(url);
				}
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				refreshVisibility();
				
				if (!TextUtils.equals("about:blank", url) && !loadFailed) {
					titleView.setText(webView.getTitle());
				}
				
				// A failure is kept only for the start url, and finishing any other page clears
				// it. A failed start page therefore keeps showing the error layout until the error
				// layout is tapped to retry.
				if (!TextUtils.equals(url, PolicyCommissionWebViewActivity.this.url)) {
					loadFailed = false;
				}

				// Only pages on the configured hosts receive the globalInfo call.
				if (isConfiguredHost(url)) {
					webView.loadUrl("javascript:globalInfo(" + buildGlobalInfoJson() + ")");
				}
				
				if(!webView.getSettings().getLoadsImagesAutomatically()){
					webView.getSettings().setLoadsImagesAutomatically(true);
				}
				
				super.onPageFinished(view, url);
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				loadFailed = true;
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			
		});
		
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// the progress bar is released once the activity is closed
				if (progressBar == null) {
					return;
				}
				// The bar is shown while loading unless the activity is finishing, and it is
				// cancelled when progress reaches 100.
				if (!PolicyCommissionWebViewActivity.this.isFinishing()) {
					progressBar.show();
				} else {
					progressBar.cancel();
				}
				if (newProgress == 100) {
					progressBar.cancel();
				}
			}
		});
	}
	
	private boolean isConfiguredHost(String pageUrl) {
		if (TextUtils.isEmpty(pageUrl)) {
			return false;
		}
		// Hosts are compared ignoring case, so host "Shop.test" matches a configured host
		// "shop.test". An empty url, or a url with no host, gives false.
		String host = Uri.parse(pageUrl).getHost();
		if (TextUtils.isEmpty(host)) {
			return false;
		}
		return host.equalsIgnoreCase(hostOf(ConstHelper.getInstance().getOtherBaodan()))
				|| host.equalsIgnoreCase(hostOf(ConstHelper.getInstance().getOtherKanjia()));
	}

	private static String hostOf(String configuredUrl) {
		// Returns null for an empty configured url; equalsIgnoreCase(null) is false, so an unset
		// url matches no host.
		return TextUtils.isEmpty(configuredUrl) ? null : Uri.parse(configuredUrl).getHost();
	}
	
	private void closeActivity() {
		if (progressBar != null) {
			progressBar.dismiss();
			progressBar = null;
		}
		
		// Only when the activity was opened through a data Uri (from is neither 0 nor 1) does
		// closing go to MainActivity first.
		if (from != 1 && from != 0) {
			goToOthers(MainActivity.class);
		}
		
		finish();
	}
	
	@Override
	public void onBackPressed() {
		closeActivity();
	}
	
	@Override
	public void onWechatShare() {
		share(false);
	}
	
	@Override
	public void onWechatCircleShare() {
		share(true);
	}
	
	@Override
	public void onImChatShare() {
	}

	@Override
	public void onSmsShare() {
	}
	
	
	private void share(boolean circle) {
		String title = "";
		String content = "";
		Bitmap bitmap = null;
		
		// A start url containing "baodan" selects the baodan strings and policy_commission_icon2;
		// any other url uses the kanjia strings and icon. onWechatCircleShare passes true for
		// circle.
		if (url.contains("baodan")) {
			title = getString(R.string.share_baodan_title);
			content = getString(R.string.share_baodan_content);
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.policy_commission_icon2);
		} else {
			title = getString(R.string.share_kanjia_title);
			content = getString(R.string.share_kanjia_content);
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.policy_commission_icon);
		}
		
		ShareUtil.shareWebpageWithBitmap(currentUrl, title, content, bitmap, circle);
	}
	
	/**
	 * For a logged-out user this builds
	 * {"appVersion":…,"accessToken":"","deviceId":…,"network":…,"userInfo":{"phoneNumber":"","nickName":…},"extraData":{"cityName":…,"cityId":…}},
	 * because an empty token or phone becomes "". A JSONException is printed, and whatever was put
	 * before it is returned.
	 */
	final String buildGlobalInfoJson() {
		String token = MyApplication.getInstance().sharedPreferencesFactory.getToken();
		String phone = MyApplication.getInstance().sharedPreferencesFactory.getPhoneNumber();
		
		JSONObject jsonObjeGlobalInfo = new JSONObject();
		JSONObject jsonObjeUserInfo = new JSONObject();
		JSONObject jsonObjeCityInfo = new JSONObject();
		
		try {
			jsonObjeGlobalInfo.put("appVersion", BaseParams.getInstance().getVersionName());
			token = TextUtils.isEmpty(token) ? "" : token;
			jsonObjeGlobalInfo.put("accessToken", token);
			jsonObjeGlobalInfo.put("deviceId", com.cydetec.common.utils.device.DeviceUtil.getDeviceID(this));
			jsonObjeGlobalInfo.put("network", Tools.getNetworkType(this));
			
			phone = TextUtils.isEmpty(phone) ? "" : phone;
			jsonObjeUserInfo.put("phoneNumber", phone);
			jsonObjeUserInfo.put("nickName", sharedPreferencesFactory.getNickName());
			
			jsonObjeGlobalInfo.put("userInfo", jsonObjeUserInfo);
			jsonObjeCityInfo.put("cityName", sharedPreferencesFactory.getCityInfo().cityName);
			jsonObjeCityInfo.put("cityId", sharedPreferencesFactory.getCityInfo().cityId);
			jsonObjeGlobalInfo.put("extraData", jsonObjeCityInfo);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObjeGlobalInfo.toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Bundle data){
		// When the login screen returns result code 20, the title is cleared and the start url
		// reloads; onPageFinished then sets the title again.
		if(resultCode == 20){
			titleView.setText("");
			currentUrl = url;
			webView.loadUrl(url);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
