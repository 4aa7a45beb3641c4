/*
 * Blank relay screen for incoming app links. It parses the link's query parameters, records the
 * full link as a statistics event, then opens either the main activity, when the decoded schema
 * parameter is empty, or the page that value names. It finishes right after that, so it never
 * stays on screen.
 */
package com.torneza.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

import java.util.Map;

/**
 * app link 跳转 空白页面
 * 再跳转到首页或特定页面
 */

public class AppLinksBlankActivity extends  BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 解析链接中的schema参数
        Intent intent = getIntent();
        if (intent != null) {
            Uri linkData = intent.getData();
            String url = linkData.toString();
            Map<String, String> params = UrlSchemeUtils.getUrlParams(url);

            String schemaValue = UrlSchemeUtils.decodeSmsMessage(params.get("schema"));
            // 数据上报
            DigUploadHelper.uploadDigEventK(linkData.toString());

            // An empty decoded schema falls back to the home page rather than to any error screen.
            if (TextUtils.isEmpty(schemaValue)) {// 跳转首页
                Intent homeIntent = new Intent(this, MainActivity.class);
                startActivity(homeIntent);
            } else { // 跳转到具体页面
                UrlSchemeUtils.openUrlWithName(schemaValue, "", this);
            }
            // Finishing right after starting the next activity keeps this blank page out of the
            // back stack.
            finish();

        }
    }

}
