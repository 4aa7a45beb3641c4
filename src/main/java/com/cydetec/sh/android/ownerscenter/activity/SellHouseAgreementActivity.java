/*
 * Loads a fixed agreement page into a WebView titled 委托协议 and keeps any links the page follows
 * inside that same WebView. onCreate sets the layout, finds the WebView, registers it for
 * analytics tracking, then loads the page.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.cydetec.sh.android.R;

/*
 * 签订委托协议
 */
public class SellHouseAgreementActivity extends BaseActivity{

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_house_agreement);

        initViews();
        initWebView();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
        style.setTitleTextView("委托协议");
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.wb_sell_house_agreement);
    }

    private void initWebView() {
        // Analytics tracking is attached with no chrome client, before the first page load.
        AnalysisTool.getInstance().trackWebView(webView, (WebChromeClient) null);
        webView.loadUrl("http://vip.housing.example/static/html/entrustApply.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

}
