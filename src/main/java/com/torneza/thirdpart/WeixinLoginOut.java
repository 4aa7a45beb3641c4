/*
 * Logs in with WeChat in three steps. login sends an authorization request to the WeChat app.
 * onActivityResult trades the code for a token, and the profile request that follows stores the
 * openid, nickname and avatar before calling loginWithPlatform. The code is read from
 * ConstantUtil.cachedText, so it must be stored there before onActivityResult runs. Each network
 * step runs on its own new thread and hands off through requestUserInfo and saveUserInfo.
 */
package com.torneza.thirdpart;

import android.content.Intent;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.LoginManager;
import com.torneza.base.BaseThirdPartLoginOut;
import com.torneza.itf.IThirdPartIdentifier;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinLoginOut extends BaseThirdPartLoginOut implements IThirdPartIdentifier {

	public WeixinLoginOut(BaseActivity activity, LoginManager loginManager) {
		super(activity, loginManager);
	}

	@Override
	public void login() {
		// "2" is the WeChat type marker, saved before the request is sent.
		accessToken = "2";
		MyApplication.getInstance().sharedPreferencesFactory.saveThirdPartType(accessToken);
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		IWXAPI api;
		api = WXAPIFactory.createWXAPI(activity.getApplication(), "YOUR_WEIXIN_APP_ID", false);
		api.registerApp("YOUR_WEIXIN_APP_ID");
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_demo_test";
		// If the WeChat app is not installed, only a toast is shown and no request is sent.
		if (!api.isWXAppInstalled()) {
			ToastUtil.showToast(R.string.weixin_no_install);
		} else {
			api.sendReq(req);
		}

	}

	@Override
	public void logout() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//	1. 用appid和secret再向微信官方申请access _token(并得到openid),返回相关信息(未做缓存处理)
		final String tokenUrlParams = "appid=YOUR_WEIXIN_APP_ID&secret=YOUR_WEIXIN_APP_SECRET&code="
				                              + ConstantUtil.cachedText + "&grant_type=authorization_code";
		new Thread(new WeixinLoginOut$1(this, tokenUrlParams)).start();
	}

	final void requestUserInfo(final JSONObject json) {
		String access_token = "";
		String openid = "";
		// A missing key leaves an empty string, so the user-info request still runs, for example
		// with "access_token=&openid=" when both are absent.
		try {
			if (json.has("access_token")) {
				access_token = json.getString("access_token");
			}
			if (json.has("openid")) {
				openid = json.getString("openid");
			}
			String paramsunionid = "access_token=" + access_token + "&openid=" + openid;
			new Thread(new WeixinLoginOut$2(this, paramsunionid)).start();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final void saveUserInfo(final JSONObject json) {
		try {
			// This runs on the worker thread, so loginWithPlatform is called off the main thread.
			// A missing key throws JSONException, which skips loginWithPlatform, while fields set
			// earlier keep their new values.
			platformName = (String) json.get("openid");
			clientId = (String) json.get("nickname");
			photoUrl = (String) json.get("headimgurl");
			loginWithPlatform();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
