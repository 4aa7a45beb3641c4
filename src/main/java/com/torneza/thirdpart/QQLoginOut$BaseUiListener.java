/*
 * Handles QQ SDK results for both the login step and the follow-up user-info request, sharing
 * static profile fields on QQLoginOut. A reply with access_token seeds the SDK token and, if the
 * photo or nickname is still missing, sends a user-info request answered by a new listener. A
 * reply with figureurl_qq_2 stores the photo and nickname and then calls loginWithPlatform.
 */
package com.torneza.thirdpart;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QQLoginOut$BaseUiListener implements IUiListener {
	final QQLoginOut loginOut;

	QQLoginOut$BaseUiListener(QQLoginOut loginOut) {
		this.loginOut = loginOut;
	}

		@Override
		public void onError(UiError uiError) {
			// Error and cancel only close the progress dialog, and the stored fields stay as they
			// were.
			if (loginOut.activity.mProgressBar.isShowing()) {
				loginOut.activity.mProgressBar.dismiss();
			}
		}

		@Override
		public void onCancel() {
			if (loginOut.activity.mProgressBar.isShowing()) {
				loginOut.activity.mProgressBar.dismiss();
			}
		}

		@Override
		public void onComplete(Object response) {
			// Returns early once the activity is finishing, so no dialog is shown on a closing
			// screen.
			if (loginOut.activity.isFinishing()) {
				return;
			}
			if (!loginOut.activity.mProgressBar.isShowing()) {
				loginOut.activity.mProgressBar.show();
			}
				JSONObject json = (JSONObject) response;
				String expires_in = "";
				// Each key is checked with has first, and a JSONException is only logged, so the
				// previous static value stays.
				if (json.has("openid")) {
					try {
						QQLoginOut.platformName = json.getString("openid");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (json.has("access_token")) {
					try {
						loginOut.accessToken2 = json.getString("access_token");
						// If expires_in is missing, the exception leaves it empty while
						// accessToken2 is already set.
						expires_in = json.getString("expires_in");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (QQLoginOut.photoUrl == null || QQLoginOut.clientId == null) {
						QQToken mQQAuth = loginOut.tencent.getQQToken();
						// The SDK token is filled only where it is empty, so an existing session's
						// values are kept.
						if (mQQAuth.getOpenId() == null)
							mQQAuth.setOpenId(QQLoginOut.platformName);
						if (mQQAuth.getAccessToken() == null)
							mQQAuth.setAccessToken(loginOut.accessToken2, expires_in);
						UserInfo qqUserInfoAPI = new UserInfo(loginOut.activity.getApplicationContext(), mQQAuth);
						// The user-info reply comes back to this new listener's onComplete, where
						// the figureurl_qq_2 branch below finishes the login.
						qqUserInfoAPI.getUserInfo(new QQLoginOut$BaseUiListener(loginOut));
					}
				}
				// Only a response with figureurl_qq_2 reaches loginWithPlatform, and a reply
				// without it stops here.
				if (json.has("figureurl_qq_2")) {
					if (json.has("figureurl_qq_2")) {
						try {
							QQLoginOut.photoUrl = json.getString("figureurl_qq_2");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if (json.has("nickname")) {
						try {
							QQLoginOut.clientId = json.getString("nickname");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					loginOut.loginWithPlatform();
				}
		}

	}
