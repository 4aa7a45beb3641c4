/*
 * Screen that shows a web page whose address arrives as the "url" intent extra. It binds its views
 * with ButterKnife, configures the WebView, registers it for analytics tracking, then loads the
 * page. Back navigation, from the title-bar button or the hardware key, steps back through the
 * WebView history. The activity finishes only when no earlier page remains.
 */
package push.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.avos.avoscloud.AVInstallation;
import com.framework.component.AnalysisTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.BaseActivityForTheme;

public class TransactionWebActivity extends BaseActivityForTheme {

    String url;
    @Bind(R.id.lyt_shanghai) RelativeLayout lytShanghai;
    @Bind(R.id.iv_no_net) ImageView ivNoNet;
    @Bind(R.id.tv_no_net) TextView tvNoNet;
    @Bind(R.id.ll_no_net) LinearLayout llNoNet;
    @Bind(R.id.btn_back) ImageView btnBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_no_data_prompt) TextView tvNoDataPrompt;
    @Bind(R.id.webView) WebView webView;

    int state = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newhouse_webview);
        // Binding must follow setContentView, because the @Bind fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        // No default is applied when the extra is missing.
        url = getIntent().getStringExtra("url");

        initWebView();
        //页面统计
        AnalysisTool.getInstance().trackWebView(webView, null);
        // Loading comes last so the settings, client and tracking are all in place for the first
        // page.
        webView.loadUrl(url);
    }

    private void initWebView() {
        webView.setVisibility(View.VISIBLE);
        webView.setVerticalScrollBarEnabled(true);//垂直scroll
        webView.setHorizontalScrollBarEnabled(false);//水平scroll
        webView.getSettings().setLoadWithOverviewMode(true);//初始化fit at window大小
        webView.getSettings().setUseWideViewPort(true);//初始化存在window大小
        webView.getSettings().setJavaScriptEnabled(true);//运行js
        webView.getSettings().setSupportZoom(false);//不支持zoom
        webView.getSettings().setBuiltInZoomControls(false);//zoom控件不显示
        webView.getSettings().setDomStorageEnabled(true);
        // Cache limit of 1024 * 1024 * 8 = 8,388,608 bytes. It is stored under the app's cache
        // directory, set just below.
        webView.getSettings().setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebViewClient(new TransactionWebViewClient(this));

    }

    /**
     * ll_no_net is wired to this handler but falls to default, so tapping it does nothing here.
     */
    @OnClick({R.id.btn_back, R.id.ll_no_net})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                if (webView.canGoBack()) {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    this.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event){
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            if (webView.canGoBack()){
                webView.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                this.finish();
            }
        }
        // Returns false even after handling the back key, so the event is not reported as
        // consumed.
        return false;
    }
    /**
     * String concatenation yields the text "null" when the installation id is null, instead of
     * returning null.
     */
    final String installationId() { return "" + AVInstallation.getCurrentInstallation().getInstallationId(); }
}
