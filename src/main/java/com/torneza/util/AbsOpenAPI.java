/*
 * Sends token-authenticated requests to a remote HTTP API for subclasses. Each call checks its
 * arguments, adds the stored token to the parameters under the access-token key, and passes the
 * URL, parameters and method to an AsyncWeiboRunner built from the stored context.
 */
package com.torneza.util;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

public abstract class AbsOpenAPI {

	protected final static String baseUrl = "https://api.weibo.com/2";
	protected final static String postMethod = "POST";
	protected final static String getMethod = "GET";
	protected final static String accessTokenParam = "access_token";

	protected Context context;
	protected String appKey;
	protected Oauth2AccessToken accessToken;
	private final static String logTag = AbsOpenAPI.class.getName();

	public AbsOpenAPI(Context context, String appKey,
			Oauth2AccessToken accessToken) {
		super();
		this.context = context;
		this.appKey = appKey;
		this.accessToken = accessToken;
	}

	/**
	 * Asynchronous path: the result arrives through the listener. When the token or any argument
	 * is null or empty it only logs, and the listener is never called.
	 */
	protected void requestAsync2(String url, WeiboParameters params,
			String httpMethod, RequestListener listener) {
		if (null != accessToken && !TextUtils.isEmpty(url) && null != params
				&& !TextUtils.isEmpty(httpMethod) && null != listener) {
			// Changes the caller's parameter object, which keeps the token after this call.
			params.put(accessTokenParam, accessToken.getToken());
			new AsyncWeiboRunner(context).requestAsync(url, params, httpMethod,
					listener);

		} else {
			LogUtil.e(logTag, "Argument error!");
		}
	}

	/**
	 * Blocking variant that returns an empty string when validation fails.
	 */
	protected String request2(String url, WeiboParameters params,
			String httpMethod) {
		String result = "";
		if (null != accessToken && !TextUtils.isEmpty(url) && null != params
				&& !TextUtils.isEmpty(httpMethod)) {
			params.put(accessTokenParam, accessToken.getToken());
			result = new AsyncWeiboRunner(context).request(url, params, httpMethod);

		} else {
			LogUtil.e(logTag, "Argument error!");
		}
		return result;
	}
}
