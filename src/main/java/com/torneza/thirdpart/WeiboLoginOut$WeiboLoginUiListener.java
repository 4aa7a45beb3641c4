/*
 * Handles the Weibo OAuth result. A valid token leads to a user-info request answered by
 * WeiboLoginOut$SinaRequestListener, while cancel and error only close the progress dialog.
 */
package com.torneza.thirdpart;

import android.os.Bundle;

import com.torneza.util.UsersAPI;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboLoginOut$WeiboLoginUiListener implements WeiboAuthListener {
	final WeiboLoginOut loginOut;

	WeiboLoginOut$WeiboLoginUiListener(WeiboLoginOut loginOut) {
		this.loginOut = loginOut;
	}

		@Override
		public void onComplete(Bundle bundle) {
			Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
			// An invalid session goes to the else branch, which leaves the dialog as it is and
			// does not continue the login.
			if (accessToken.isSessionValid()) {
				WeiboLoginOut.platformName = bundle.getString("uid");
				bundle.getString("access_token");
				bundle.getString("expires_in");

				// The uid is parsed into a long for the request, and a non-numeric uid throws
				// NumberFormatException here.
				long uid = Long.parseLong(Oauth2AccessToken.parseAccessToken(bundle).getUid());
				// 根据uid获取用户信息
				UsersAPI userAPI = new UsersAPI(loginOut.activity, "YOUR_WEIBO_APP_KEY", accessToken);
				userAPI.getUserInfo(uid, new WeiboLoginOut$SinaRequestListener(loginOut));
				// The dialog is shown after the request is sent, and SinaRequestListener closes it
				// only on error.
				if (!loginOut.activity.mProgressBar.isShowing()) {
					loginOut.activity.mProgressBar.show();
				}
			} else {
				bundle.getString("code", "");

			}

		}

		@Override
		public void onCancel() {
			if (loginOut.activity.mProgressBar.isShowing()) {
				loginOut.activity.mProgressBar.dismiss();
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			// 关闭loading框
			if (loginOut.activity.mProgressBar.isShowing()) {
				loginOut.activity.mProgressBar.dismiss();
			}
		}
	}
