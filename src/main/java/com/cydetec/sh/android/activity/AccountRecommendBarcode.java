/*
 * Shows the scan-to-download screen with a titled bar and a label holding the formatted app
 * version name; unlike the about-us screen, no channel is appended to the label.
 */
package com.cydetec.sh.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 扫一扫下载APP
 */
public class AccountRecommendBarcode extends BaseActivity {

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle ts) {
        ts.setTitleTextView(getString(R.string.recommend_barcode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_recommend_barcode);
        String version= SystemUtils.getAppVersionName(this);
        // The version name fills the placeholder of the app_version pattern; the label is looked
        // up only after setContentView because findViewById needs the inflated layout.
        String app_version= String.format(UIUtils.getString6(R.string.app_version), version);
        TextView tv_app_version= (TextView) findViewById(R.id.tv_app_version);
        tv_app_version.setText(app_version);
    }
}
