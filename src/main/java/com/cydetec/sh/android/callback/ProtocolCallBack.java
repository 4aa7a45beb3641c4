/*
 * Handles the server's reply to a login request by its errno. On 0 with LoginResultInfo data, it
 * stores the user in BaseApplication.User, sets result code 52 and finishes the activity. On
 * 20021, it shows a prompt, reveals the verification-code layout and loads a fresh code image. On
 * 20022, it only shows a toast.
 */
package com.cydetec.sh.android.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.Random;

public class ProtocolCallBack<T extends BaseResultDataInfo> implements LoadCallBackListener<T> {
	private ImageView imageView;
	private ViewGroup identifyLayout;
	private Activity activity;


	/**
	 * Must be called before a 20021 reply arrives, because that branch uses both identifyLayout
	 * and imageView.
	 */
	public void setView(ImageView imageView, ViewGroup identifyLayout) {
		this.imageView = imageView;
		this.identifyLayout = identifyLayout;
	}

	public ProtocolCallBack(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadSuccess(T info) {
		// Any errno other than 0, 20021 and 20022 falls through with no effect, and onLoadError
		// does nothing.
		switch (info.errno) {
		case 0:
			// When errno is 0 but the data is not a LoginResultInfo, the activity stays open and
			// no result is set.
			if (info.data instanceof LoginResultInfo) {
				BaseApplication.User = (LoginResultInfo) info.data;
				activity.setResult(52);
				activity.finish();
			}
			break;
		case 20021:
			mkToast("请输入图形验证码");
			identifyLayout.setVisibility(View.VISIBLE);
			setVerifyCodeImage();
			break;
		case 20022:
			mkToast("验证码输入错误");
			break;
		}

	}

	@Override
	public void onLoadError() {

	}

	private void mkToast(String s) {
		UIUtils.showToast(s);
	}

	private void setVerifyCodeImage() {
		// Adds the device identity and a new random number, so each request URL differs from the
		// last and Glide does not reuse a cached picture.
		Glide.with(UIUtils.getContext()).load("https://api.example/user/VerifyCode/GeneratePicture?device_id="
				+ SystemUtils.getDeviceIdentity() + "&radom=" + new Random().nextInt()).into(imageView);
	}

}
