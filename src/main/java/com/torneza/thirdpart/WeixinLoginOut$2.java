/*
 * Runs on a worker thread to fetch the WeChat profile using the token and openid, then passes the
 * JSON to saveUserInfo. A reply that is not JSON is only logged, and the login stops there.
 */
package com.torneza.thirdpart;

import com.torneza.middlewarelibrary.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinLoginOut$2 implements Runnable {
	final WeixinLoginOut loginOut;
	final String userInfoParams;

	WeixinLoginOut$2(WeixinLoginOut weixinloginout, String s) {
		this.loginOut = weixinloginout;
		userInfoParams = s;
	}

	@Override
	public void run() {
		String userInfoResponse = HttpUtil.request("https://api.weixin.qq.com/sns/userinfo", userInfoParams);
		try {
			loginOut.saveUserInfo(new JSONObject(userInfoResponse));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
