/*
 * Exposes a JavaScript bridge object named "HybridBridgeLJ" to the page when a subclass supplies a
 * callback, and builds share data from it. The bridge is created during WebView setup through
 * onRegisterJS, before the first load. When there is no bridge, or the bridge has no share data,
 * getShareData falls back to the WebView's current title and URL.
 */
package com.cydetec.common.android.lib_webview;

import android.graphics.Bitmap;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.cydetec.common.android.lib_webview.model.HybridBridgeLJ;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;

/**
 * 具有JS Callback的WebView Fragment
 * <p> 用户可以自行创建一个 带有JS Callback的WebView Fragment,
 * <p> 也可以使用{@link HybridBridgeLJ} 的分享对外提供的方法,获取分享数据
 */
public abstract class BaseJsBridgeWebViewFragment extends BaseWebViewFragment {

    /**
     * Stays null when initJsCallback returns null, and then no interface is added to the page.
     */
    @Nullable
    protected HybridBridgeLJ mHybridBridgeLJ;

    @CallSuper
    @Override
    protected void onRegisterJS() {
        JsBridgeCallBack callback = initJsCallback();
        if (callback != null) {
            mHybridBridgeLJ = new HybridBridgeLJ(callback);
            addJavascriptInterface(mHybridBridgeLJ, "HybridBridgeLJ");
        }
    }

    @CallSuper
    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @NonNull
    public SharePublicEntity getShareData() {
        SharePublicEntity entity = null;
        if (mHybridBridgeLJ != null) {
            entity = mHybridBridgeLJ.getShareData();
        }
        // Covers both the no-bridge case and the no-data case; the URL fills two fields and the
        // third is an empty string.
        if (entity == null) {
            String title = mWebView.getTitle();
            String url = mWebView.getUrl();
            entity = new SharePublicEntity(title, url, "", url);
        }
        return entity;
    }

    /**
     * 初始化 JsBridgeCallBack
     *
     * @return JsBridgeCallBack
     */
    protected abstract JsBridgeCallBack initJsCallback();
}
