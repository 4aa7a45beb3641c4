/*
 * Takes the Weibo user-info response, copies idstr, name and avatar_hd into the shared static
 * fields, and then finishes the login.
 */
package com.torneza.thirdpart;

import android.os.Message;

import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONObject;

class WeiboLoginOut$SinaRequestListener implements RequestListener {
	final WeiboLoginOut loginOut;

	WeiboLoginOut$SinaRequestListener(WeiboLoginOut loginOut) {
		this.loginOut = loginOut;
	}

		@Override
		public void onComplete(String s) {
			// A parse failure or missing key is only logged, so keys read before the failure get
			// new values and later ones keep their old values.
			try {
				JSONObject json = new JSONObject(s);
				Message.obtain();
				WeiboLoginOut.platformName = json.getString("idstr");
				WeiboLoginOut.clientId = json.getString("name");
				WeiboLoginOut.photoUrl = json.getString("avatar_hd");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This runs even when parsing failed, so loginWithPlatform can see stale or null
			// profile fields.
			loginOut.loginWithPlatform();

		}

		@Override
		public void onWeiboException(WeiboException e) {
			// On error the dialog is closed and loginWithPlatform is not called.
			LjLogUtil.error("onWeiboException " + e.getMessage());
			// 关闭loading框
			if (loginOut.activity.mProgressBar.isShowing()) {
				loginOut.activity.mProgressBar.dismiss();
			}
		}
	}
