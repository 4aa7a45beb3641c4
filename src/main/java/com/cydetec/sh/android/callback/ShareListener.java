/*
 * Reports the result of an Umeng share to the user as a toast. Each toast is the platform name
 * followed by a success, failure or cancel message. The stored activity is not read by any of the
 * three callbacks.
 */
package com.cydetec.sh.android.callback;

import android.app.Activity;

import com.cydetec.sh.android.utils.UIUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareListener implements UMShareListener{
	Activity activity;
	
	 public ShareListener(Activity activity){
		super();
		this.activity=activity;
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		UIUtils.showToast(platform + " 成功");

	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		// The Throwable is not shown or logged; the user sees only the platform and a fixed
		// failure message.
		UIUtils.showToast(platform + " 分享失败啦");
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		UIUtils.showToast(platform + " 分享取消");

	}

}
