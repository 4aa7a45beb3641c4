/*
 * Keeps the view and activity passed to its constructor for loading the push-follow-community
 * result. The constructor runs init right away. init, onLoadSuccess and onLoadError have empty
 * bodies, so a finished load, either success or failure, changes nothing.
 */
package com.cydetec.sh.android.callback;

import android.app.Activity;
import android.view.View;

import com.cydetec.sh.android.bean.PushFollowCommunityResultDatainfo;

public class PushFollowCommunityCallBack implements LoadCallBackListener<PushFollowCommunityResultDatainfo> {

	private View view;
	private Activity activity;

	public PushFollowCommunityCallBack(View view, Activity activity) {
		this.view = view;
		this.activity = activity;
		init();
	}

	private void init() {

	}

	@Override
	public void onLoadSuccess(PushFollowCommunityResultDatainfo datainfo) {

	}

	@Override
	public void onLoadError() {

	}

}
