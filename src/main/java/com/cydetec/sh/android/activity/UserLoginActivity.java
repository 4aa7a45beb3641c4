/*
 * Login screen with two tabs, each a fragment: a regular login and a code login, switched by two
 * buttons, with the entered username carried across on each switch. Intent extras are read into
 * public fields before the fragments are created. onCreate opens on the regular tab, which needs
 * both the views and the fragments already set up. The title bar's right button opens registration
 * for a result, and every activity result is forwarded to both fragments.
 */
package com.cydetec.sh.android.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ChatPersonBean;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.fragment.AuthLoginFragment;
import com.cydetec.sh.android.fragment.CommontLoginFragment;

/**
 * 用户个人中心登陆界面
 *
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static, so the value is shared across instances and replaced by each new activity's extras;
	 * it becomes null when the Intent has no "source" extra.
	 */
	public static String source = "";
	private TextView customLoginButton;
	private CheckedTextView customLoginCheck;
	private TextView codeLoginButton;
	private CheckedTextView codeLoginCheck;
	private CommontLoginFragment commonLoginFragment;
	private AuthLoginFragment authLoginFragment;
	public int flag;
	public ChatPersonBean agent;
	public ImScanHouseCard houseCard;
	public String houseCardHouseId;
	public TrackAnalyBean trackBean;
	/**
	 * Stays -1 when the Intent has no "SHARE_FROM" extra.
	 */
	public int shareFrom = -1;//SHARE_FROM

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_user_login);
		Intent intentShare = getIntent();
		shareFrom = intentShare.getIntExtra("SHARE_FROM", -1);
		readIntentExtras();
		initViews();
		createFragments();
		showCustomLogin();
	}


	@Override
	protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
		defaultTitleBarStyle.setTitleTextView("用户登录");
		defaultTitleBarStyle.setRightTextView("注册");
		defaultTitleBarStyle.setLineDivider(8);
	}

	@Override
	public void onRightClick(View v) {
		// Request code 21 for registration; its result comes back through onActivityResult.
		startActivityForResult(new Intent(UserLoginActivity.this, RegisterActivity.class), 21);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both fragments receive every result, whatever its request code.
		commonLoginFragment.onActivityResult(requestCode, resultCode, data);
		authLoginFragment.onActivityResult(requestCode, resultCode, data);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		flag = intent.getIntExtra("flag", -1);
		source = intent.getStringExtra("source");
		// An extra of the wrong type throws at its cast; the exception is caught and logged,
		// fields assigned before it keep their values and the rest keep their defaults.
		try {
			agent = (ChatPersonBean) intent.getSerializableExtra("agent");
			houseCard = (ImScanHouseCard) intent.getSerializableExtra("houseCard");
			houseCardHouseId = intent.getStringExtra("houseCardHouseId");
			trackBean = (TrackAnalyBean) intent.getSerializableExtra("TRACKBEAN");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initViews() {
		customLoginButton = (TextView) findViewById(R.id.btn_custom_login);
		customLoginCheck = (CheckedTextView) findViewById(R.id.check_custom_login);
		codeLoginButton = (TextView) findViewById(R.id.btn_code_login);
		codeLoginCheck = (CheckedTextView) findViewById(R.id.check_code_login);
		customLoginButton.setOnClickListener(this);
		codeLoginButton.setOnClickListener(this);
	}

	private void createFragments() {
		commonLoginFragment = new CommontLoginFragment();
		authLoginFragment = new AuthLoginFragment();
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			case R.id.btn_custom_login:
				showCustomLogin();
				break;
			case R.id.btn_code_login:
				showCodeLogin();
				break;
		}
	}

	private void showCustomLogin() {
		customLoginCheck.setChecked(true);
		codeLoginCheck.setChecked(false);

		switchFragment(commonLoginFragment);

		// Copies the username typed on the code tab into the regular tab, so switching keeps the
		// input.
		if (commonLoginFragment != null && authLoginFragment != null) {
			commonLoginFragment.setUsername(authLoginFragment.getUsername());
		}
	}

	private void showCodeLogin() {
		customLoginCheck.setChecked(false);
		codeLoginCheck.setChecked(true);
		switchFragment(authLoginFragment);
		if (commonLoginFragment != null && authLoginFragment != null) {
			authLoginFragment.setUsername(commonLoginFragment.getUsername());
		}
	}

	/**
	 * 切换Fragment
	 */
	private void switchFragment(android.app.Fragment targetFragment) {
		// Runs earlier commits first: commit is asynchronous and isAdded becomes true only once an
		// add has executed, so without this a quick second switch could add the same fragment
		// twice.
		getFragmentManager().executePendingTransactions();
		FragmentTransaction mTransaction = getFragmentManager().beginTransaction();
		// Hides every fragment already added, then shows the target or adds it to the container on
		// first use, so both fragments stay alive and keep their input.
		android.app.Fragment[] fragments = {authLoginFragment, commonLoginFragment};
		for (android.app.Fragment fragment : fragments) {
			if (fragment.isAdded()) {
				mTransaction.hide(fragment);
			}
		}
		if (targetFragment.isAdded()) {
			mTransaction.show(targetFragment);
		} else {
			mTransaction.add(R.id.container, targetFragment);
		}
		mTransaction.commit();
	}
}
