/*
 * Starts Weibo login by single sign-on and hands the authorization activity's result back to the
 * SsoHandler that began it. The handler is kept in a field so onActivityResult can reach it.
 * WeiboLoginOut$WeiboLoginUiListener then carries the flow on to the user-info request.
 */
package com.torneza.thirdpart;

import android.content.Intent;

import com.torneza.android.MyApplication;
import com.torneza.android.account.LoginManager;
import com.torneza.base.BaseThirdPartLoginOut;
import com.torneza.itf.IThirdPartIdentifier;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class WeiboLoginOut extends BaseThirdPartLoginOut implements IThirdPartIdentifier {
	private SsoHandler ssoHandler;

	public WeiboLoginOut(BaseActivity activity, LoginManager loginManager) {
		super(activity, loginManager);
	}

	@Override
	public void login() {
		// "3" is the Weibo type marker, saved before authorization starts.
		accessToken = "3";
		MyApplication.getInstance().sharedPreferencesFactory.saveThirdPartType(accessToken);

		// The AuthInfo holds the app key, redirect address and requested scope list that the
		// authorization uses.
		AuthInfo mWeibo = new AuthInfo(activity.getApplication(), "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
				                              "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		ssoHandler = new SsoHandler(activity, mWeibo);
		ssoHandler.authorize(new WeiboLoginOut$WeiboLoginUiListener(this));

	}

	@Override
	public void logout() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive before login has run are dropped, since no handler exists yet.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

}
