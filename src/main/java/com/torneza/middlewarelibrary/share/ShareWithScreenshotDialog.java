/*
 * Bottom-sheet share dialog that renders server-supplied HTML in an embedded WebView and shares a
 * screenshot of it. The constructor parses a JSON response into ShareImageBean and installs
 * ShareWebViewImageListener. onCreate lays out WeChat, moments and the optional IM, SMS and
 * copy-link entries with even spacing, loads the HTML, sizes the WebView to 9:16 and tags the two
 * WeChat buttons for analytics. A tap dismisses the dialog and calls the listener, which shares
 * the WebView's drawing cache to a WeChat target or copies the page URL to the clipboard.
 */
package com.torneza.middlewarelibrary.share;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;
import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;

import java.util.HashMap;

/**
 * 1. 带截图的分享弹窗
 *  2. 含微信、微信朋友圈，可选IM、短信、复制链接
 */

public class ShareWithScreenshotDialog extends Dialog implements View.OnClickListener {

    private static final int ITEM_WIDTH_DP = 48;

    /**
     * Package-private, like webView and shareData, so the inner listener can reach them through
     * its dialog reference.
     */
    BaseActivity activity;
    private ShareWithCopyLinkListener listener;
    private boolean showImChat;//显示
    private boolean showSms;//显示
    private boolean showCopyLink;//显示


    WebView webView;//分享图采用
    ShareImageBean shareData;

    public ShareWithScreenshotDialog(BaseActivity activity, boolean showImChat, boolean showSms, boolean showCopyLink, String responseData) {
        super(activity, R.style.dialog_bottom);
        this.activity = activity;
        // The listener is fixed here; callers cannot supply their own.
        listener = new ShareWebViewImageListener(this);
        this.showSms = showSms;
        this.showImChat = showImChat;
        this.showCopyLink = showCopyLink;
        // Parsed in the constructor, before onCreate, so shareData is already set when the HTML is
        // loaded and the analytics extras are filled; onCreate and copy-link both handle a null
        // result.
        parseShareData(responseData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_with_screenshot);
        // Full-width window, matching the screenWidth that the spacing below is computed from.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout llWechat = (LinearLayout) findViewById(R.id.ll_wechat);
        LinearLayout llWechatCircle = (LinearLayout) findViewById(R.id.ll_wechat_circle);
        LinearLayout llImChat = (LinearLayout) findViewById(R.id.ll_im_chat);
        LinearLayout llSms = (LinearLayout) findViewById(R.id.ll_sms);
        LinearLayout llCopyLink = (LinearLayout) findViewById(R.id.ll_copy_link);
        webView = (WebView) findViewById(R.id.webview_pic);

        int spaceHorizontal = 0;
        // Counts the visible entries: WeChat and moments always, plus one per enabled option, so
        // all options on gives 5.
        int totalWidth = 2;//默认微信和朋友圈
        totalWidth += showImChat ? 1 : 0;
        totalWidth += showSms ? 1 : 0;
        totalWidth += showCopyLink ? 1 : 0;

        // The same spacing rule as ShareDialog, generalised: on a 1080px screen at 3px per dp with
        // five items, (1080 - 5×144) / 6 = 60px per gap. Integer division drops any remainder.
        spaceHorizontal = (activity.screenWidth - DensityUtil.dpToPx(activity, ITEM_WIDTH_DP) * totalWidth) / (totalWidth + 1);


        if (showImChat) {
            llImChat.setPadding(spaceHorizontal, 0, 0, 0);
        } else {
            llImChat.setVisibility(View.GONE);
        }

        if (showSms) {
            llSms.setPadding(spaceHorizontal, 0, 0, 0);
        } else {
            llSms.setVisibility(View.GONE);
        }

        if (showCopyLink) {
            llCopyLink.setPadding(spaceHorizontal, 0, 0, 0);
        } else {
            llCopyLink.setVisibility(View.GONE);
        }

        llWechat.setPadding(spaceHorizontal, 0, 0, 0);
        llWechatCircle.setPadding(spaceHorizontal, 0, 0, 0);


        findViewById(R.id.rl_container).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.btn_wechat_circle).setOnClickListener(this);
        findViewById(R.id.btn_im_chat).setOnClickListener(this);
        // Every button is wired even when its row is GONE, since hidden rows cannot be tapped.
        findViewById(R.id.btn_sms).setOnClickListener(this);
        findViewById(R.id.btn_copy_link).setOnClickListener(this);

        // Configured before loading, so the drawing cache and in-WebView link handling apply to
        // the loaded content.
        configureWebView(webView);

        if (shareData != null) {
            // Loads the HTML inline; if shareData is null, nothing is loaded into the WebView.
            webView.loadData(Tools.nullToEmpty(shareData.html2Img), "text/html; charset=UTF-8", null);
        }
        // Size is applied after loading, whether or not data exists.
        resizeWebView();
        setupAnalytics();
    }

    private void setupAnalytics() {
        String h5Url = shareData != null ? shareData.webUrl : null;
        HashMap<String, String> extraWechat = new HashMap<>();
        extraWechat.put("title", activity.getString(R.string.wechat));
        // h5url is null when parsing produced no data; the map still carries the key.
        extraWechat.put("h5url", h5Url);
        LJAnalyticsUtils.setViewIdWithExtras(findViewById(R.id.btn_wechat), "share/type", extraWechat);

        HashMap<String, String> extraCircle = new HashMap<>();
        extraCircle.put("title", activity.getString(R.string.wechat_circle));
        extraCircle.put("h5url", h5Url);
        LJAnalyticsUtils.setViewIdWithExtras(findViewById(R.id.btn_wechat_circle), "share/type", extraCircle);
    }

    private void resizeWebView() {
        // 80% of the screen width at a 9:16 aspect, e.g. a 1080px screen gives 864 × 1536.
        int width = (int) (activity.screenWidth * 0.8);
        int height = (int) (width / 9f * 16);

        // Changes the existing layout params in place, so requestLayout is needed for the new size
        // to take effect.
        webView.getLayoutParams().width = width;
        webView.getLayoutParams().height = height;
        webView.requestLayout();

    }

    private void parseShareData(String responseData) {
        shareData = GsonUtils.toObject(responseData, ShareImageBean.class);
    }

    private void configureWebView(WebView webView) {
        webView.setDrawingCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigation from the rendered HTML is loaded inside this same WebView; returning
                // true stops the system from handling the URL.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dismissed before dispatching, as in ShareDialog; taps on the background container only
        // dismiss.
        dismiss();
        int i = view.getId();
        if (i == R.id.btn_wechat) {
            listener.onWechatShare();

        } else if (i == R.id.btn_wechat_circle) {
            listener.onWechatCircleShare();

        } else if (i == R.id.btn_im_chat) {
            listener.onImChatShare();

        } else if (i == R.id.btn_sms) {
            listener.onSmsShare();

        } else if (i == R.id.btn_copy_link) {
            listener.onCopyLinkShare();

        }

    }

    /**
     * 分享图实体，默认带H5分享的bean内容
     */
    class ShareImageBean extends ShareBean {
        //用于生成分享图的html
        @SerializedName( "html2img")
        public String html2Img;
    }

    /**
     * 分享微信、朋友圈 采用截图
     */
    class ShareWebViewImageListener implements ShareWithCopyLinkListener {
        /**
         * The dialog reference gives access to webView, shareData and activity.
         */
        ShareWithScreenshotDialog dialog;

        ShareWebViewImageListener(ShareWithScreenshotDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onWechatShare() {
            // The drawing cache holds the WebView's last rendered content; shareBitmap returns
            // early if it is null and recycles it otherwise.
            ShareUtil.shareBitmap(dialog.webView.getDrawingCache(), false);
        }

        @Override
        public void onWechatCircleShare() {
            ShareUtil.shareBitmap(dialog.webView.getDrawingCache(), true);
        }

        @Override
        public void onImChatShare() {
            //暂不支持
        }

        @Override
        public void onSmsShare() {
            //暂不支持
        }

        @Override
        public void onCopyLinkShare() {
            // Without parsed data there is no URL, so nothing is copied and no toast shows.
            if (dialog.shareData == null) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the page URL as plain text, then confirms with a short toast.
            cmb.setText(dialog.shareData.webUrl);
            Toast.makeText(dialog.activity, R.string.toast_already_copy_link, Toast.LENGTH_SHORT).show();
        }
    }


}
