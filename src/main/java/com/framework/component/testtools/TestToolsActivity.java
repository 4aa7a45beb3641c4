/*
 * Menu of test tools. Each public method takes the clicked View and does one of the following:
 * opens the environment chooser, the temporary page entry or the recorded request list; shows a
 * not-yet-available toast; or logs out and closes this screen.
 */
package com.framework.component.testtools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.util.LoginManager;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.ToastUtils;

public class TestToolsActivity extends BaseActivity {

	@Override
	protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
		style.setTitleTextView("测试小工具");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_tools);
	}

	public void switchEnv(View view) {
		Intent intent = new Intent(this, ConfigActivity.class);
		// FLAG_ACTIVITY_SINGLE_TOP reuses ConfigActivity when it is already at the top of the task
		// instead of stacking another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	public void openTemporaryPage(View view) {
		Intent intent = new Intent(this, TemporaryPageActivity.class);
		startActivity(intent);
	}

	public void viewNetWork(View view) {
		Intent intent = new Intent(this, NetWorkListActivity.class);
		startActivity(intent);
	}

	public void openSP(View view) {
		// todo
		ToastUtils.showToast("暂未开发/(ㄒoㄒ)/~~");
	}

	public void constantValuePage(View view) {
		// todo
		ToastUtils.showToast("暂未开发/(ㄒoㄒ)/~~");
	}

	public void quickLogout(View view) {
		// finish follows logout so this menu is closed once the logout has been requested.
		LoginManager.getInstance().logout(false, true);
		finish();
	}
}
