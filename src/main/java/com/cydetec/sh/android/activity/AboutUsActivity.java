/*
 * Shows the about-us screen: it titles the bar, then fills the version label with the formatted
 * app version name followed by " : " and the distribution channel reported by the analytics tool.
 */
package com.cydetec.sh.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle ts) {
        ts.setTitleTextView(getString(R.string.about_us));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_about_us);
        String version= SystemUtils.getAppVersionName(this);
        // The app_version string is a format pattern, and the version name fills its placeholder.
        String app_version= String.format(UIUtils.getString6(R.string.app_version), version);

        TextView tv_app_version= (TextView) findViewById(R.id.tv_app_version);
        tv_app_version.setText(app_version+" : "+AnalysisTool.getInstance().getChannel(this));
    }
}
