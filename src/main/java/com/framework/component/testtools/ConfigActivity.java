/*
 * Lets a tester pick the service environment. Three labels map to ServiceConfig.DevModel Release,
 * Org and Net, and tapping one calls switchEnv, which switches only when the choice differs from
 * the current model. The title shows the current environment's display name. A fourth label shows
 * the device IMEI and the analytics channel joined by a colon.
 */
package com.framework.component.testtools;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dev.framework.util.SystemUtil;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.config.ServiceConfig;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class ConfigActivity extends BaseActivity {
	private TextView orgView;
	private TextView debugView;
	private TextView releaseView;
	private TextView channelView;

	@Override
	protected boolean useTitleBar() {
		return true;
	}

	@Override
	protected boolean useBaseLayout() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config);
		initViews();
		setListeners();
		// Looked up here, after initViews, because only onCreate uses it. Java string
		// concatenation turns a null IMEI or channel into the text "null" on either side of the
		// colon.
		channelView = (TextView) findViewById(R.id.tv_channel);
		String imei = SystemUtil.getImei(this);
		String channel = AnalysisTool.getInstance().getChannel(this);
		channelView.setText(imei + ":" + channel);
	}

	@Override
	protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
		String title = String.format("环境选择(%s)", getEnvName());
		style.setTitleTextView(title);
	}

	private void initViews() {
		debugView = (TextView) findViewById(R.id.tv_debug);
		orgView = (TextView) findViewById(R.id.tv_org);
		releaseView = (TextView) findViewById(R.id.tv_release);
	}

	private void setListeners() {
		// Each label's NoDoubleClickListener calls switchEnv with its own model. The label held in
		// debugView selects Net.
		releaseView.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				switchEnv(ServiceConfig.DevModel.Release);
			}
		});
		orgView.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				switchEnv(ServiceConfig.DevModel.Org);
			}
		});
		debugView.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				switchEnv(ServiceConfig.DevModel.Net);
			}
		});
	}

	private void switchEnv(ServiceConfig.DevModel env) {
		// Choosing the environment already in use shows a toast naming it and closes the screen
		// without calling switchDevModel. Otherwise the switch is requested and this screen stays
		// open.
		if (ServiceConfig.getDevModel() == env) {
			UIUtils.showToastOnUiThread("当前环境已经是：" + getEnvName());
			finish();
			return;
		}
		ServiceConfig.switchDevModel(env);
	}

	/**
	 * Maps the current model to a Chinese label. Any model other than Net, Org or Release gets the
	 * "unknown" label.
	 */
	private String getEnvName() {
		String name;
		switch (ServiceConfig.getDevModel()) {
			case Net:
				name = "测试";
				break;
			case Org:
				name = "集成";
				break;
			case Release:
				name = "正式";
				break;
			default:
				name = "未知";
				break;
		}
		return name;
	}
}
