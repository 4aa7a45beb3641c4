/*
 * Forwards the URI it was launched with to UrlSchemeUtils.openUrlWithName after reporting it as a
 * statistics event, then finishes. A launch without data is logged and closed without any routing.
 */
package com.torneza.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

/**
 * CydeTecSchemeForwardActivity //scheme路由跳转的中转Activity
 */
public class CydeTecSchemeForwardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();

        if (uri == null) {
            LjLogUtil.error("lj scheme jump error,because the url is null");
            finish();
            return;
        }
        // Reporting comes before routing, so the event is recorded even if opening the target
        // fails.
        DigUploadHelper.uploadDigEventK(uri.toString());
        UrlSchemeUtils.openUrlWithName(uri.toString(),"",this);
        finish();
    }

    /**
     * Nothing is routed for an intent delivered to an already running instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
}
