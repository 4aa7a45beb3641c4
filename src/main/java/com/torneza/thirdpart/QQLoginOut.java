/*
 * Starts QQ login through the Tencent SDK and passes the activity result back to it, with both
 * paths reporting through QQLoginOut$BaseUiListener. login saves the QQ type marker before any SDK
 * call. onActivityResult reloads that marker from preferences and creates the SDK instance if this
 * object has none yet.
 */
package com.torneza.thirdpart;

import android.content.Intent;

import com.torneza.android.MyApplication;
import com.torneza.android.account.LoginManager;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.base.BaseThirdPartLoginOut;
import com.torneza.itf.IThirdPartIdentifier;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.tencent.tauth.Tencent;

public class QQLoginOut extends BaseThirdPartLoginOut implements IThirdPartIdentifier {
	Tencent tencent;

	public QQLoginOut(BaseActivity activity, LoginManager loginManager) {
		super(activity, loginManager);
	}

	@Override
	public void login() {
		activity.mProgressBar.show();
		// "1" marks QQ, next to "2" for Weixin and "3" for Weibo in the sibling classes, and
		// saveThirdPartType persists it.
		accessToken = "1";
		MyApplication.getInstance().sharedPreferencesFactory.saveThirdPartType(accessToken);
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
		// 已有会话时先注销
		if (tencent.isSessionValid()) {
			// Any valid session is logged out first, so each login starts a fresh authorization.
			tencent.logout(activity);
		}
		tencent.login((UserLoginActivity) activity, "all", new QQLoginOut$BaseUiListener(this));
	}

	@Override
	public void logout() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		accessToken = MyApplication.getInstance().sharedPreferencesFactory.getThirdPartType();
		if (tencent == null) {
			tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
			// 已有会话时先注销
			if (tencent.isSessionValid()) {
				tencent.logout(activity.getBaseContext());
			}
		}
		// Results with other request or result codes are ignored and never reach handleLoginData.
		if (tencent != null && requestCode == 10100 && resultCode == 10101) {
			tencent.handleLoginData(data, new QQLoginOut$BaseUiListener(this));
		}
	}

	/**
	 * Holds the QQ access token set by the listener, which uses it to seed the SDK token before
	 * the user-info request.
	 */
	String accessToken2;
}
