/*
 * Shows whether notifications are enabled for the app, and opens the system notification settings
 * when the settings row is tapped. The state is read again in every onResume, so returning from
 * those settings refreshes the label and the prompt.
 */
package com.module.push.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.module.push.util.PushNotificationConfig;

public class PushSettingActivity extends BaseActivity implements View.OnClickListener {
    TextView settingText;
    TextView promptText;
    RelativeLayout pushSettingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        settingText = (TextView) findViewById(R.id.text_push_setting);
        promptText = (TextView) findViewById(R.id.text_push_prompt);
        pushSettingLayout = (RelativeLayout) findViewById(R.id.rl_push_setting);
        pushSettingLayout.setOnClickListener(this);
    }

    @Override
    protected int getStatusBarColor() {
        return -1;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is told of the click before the settings screen opens. The listener is set only
        // on the settings row, so every click comes from there.
        VdsAgent.onClick(this, v);
        PushNotificationConfig.openNotificationSettings(PushSettingActivity.this);
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView("推送设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePushStatus();
    }

    /**
     * State 1 hides the prompt and state 0 shows it. State -1 clears the label but leaves the
     * prompt's visibility as it was, and any other value changes nothing.
     */
    private void updatePushStatus() {
        switch (PushNotificationConfig.getNotificationOpState(this)) {
            case 1://已开启
                settingText.setText("已开启");
                promptText.setVisibility(View.GONE);
                break;
            case 0://未开启
                settingText.setText("去开启");
                promptText.setVisibility(View.VISIBLE);
                break;
            case -1:
                settingText.setText("");
                break;
            default:
                break;
        }
    }
}
