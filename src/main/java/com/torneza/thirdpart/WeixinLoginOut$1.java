/*
 * Runs on a worker thread to trade the WeChat authorization code for a token. It then passes the
 * JSON reply to requestUserInfo, which starts the second request.
 */
package com.torneza.thirdpart;

import com.torneza.middlewarelibrary.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinLoginOut$1 implements Runnable {
	final WeixinLoginOut loginOut;
	final String tokenParams;

	WeixinLoginOut$1(WeixinLoginOut weixinloginout, String s) {
		this.loginOut = weixinloginout;
		tokenParams = s;
	}

	@Override
	public void run() {
		String response = HttpUtil.request("https://api.weixin.qq.com/sns/oauth2/access_token",
				tokenParams);
		// 2. 根据上一步返回的access_token和openid再请求用户信息
		try {
			loginOut.requestUserInfo(new JSONObject(response));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
