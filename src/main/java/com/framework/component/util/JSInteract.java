/*
 * Bridge object whose @JavascriptInterface methods a WebView page can call once the object is
 * added with addJavascriptInterface. Each method forwards its arguments unchanged to one OnJsEvent
 * callback and does nothing when no listener is set. The WebView runs these calls on its own
 * background thread, not the UI thread, so a listener that touches views must post back to the
 * main thread.
 */
package com.framework.component.util;

import android.webkit.JavascriptInterface;

//Java和JavaScript进行交互的类
public class JSInteract {
    /**
     * Package-private and set through setOnJsEvent; while it is null, every bridge call is
     * silently dropped.
     */
    OnJsEvent jsEventListener;
    /**
     * The setNavTitle and share overloads differ only in argument count, so the number of
     * arguments the page passes decides which callback fires.
     */
    @JavascriptInterface
    public void setNavTitle(String title, String shareUrl, int url_style){
        if (jsEventListener != null) {
            jsEventListener.onNavTitleWithStyle(title, shareUrl, url_style);
        }
    }
    @JavascriptInterface
    public void setNavTitle(String title, String shareUrl) {
        if (jsEventListener != null) {
            jsEventListener.onNavTitleWithUrl(title, shareUrl);
        }
    }
    @JavascriptInterface
    public void setNavTitle(String title) {
        if (jsEventListener != null) {
            jsEventListener.onNavTitle(title);
        }
    }
    @JavascriptInterface //分享功能
    public void share (String shareTitle,String shareContent,String shareUrl,int shareTypeId){
        if(jsEventListener != null){
            jsEventListener.onShare(shareTitle,shareContent,shareUrl,shareTypeId);
        }
    }
    @JavascriptInterface //分享功能
    public void share (String shareTitle,String shareContent,String shareUrl,int shareTypeId, String sources){
        if(jsEventListener != null){
            jsEventListener.onShareWithTarget(shareTitle,shareContent,shareUrl,shareTypeId, sources);
        }
    }

    @JavascriptInterface
    public void wapToReloadAppUI(String value)
    {
        if(jsEventListener != null)
        {
            // Passes the page's string on as the json argument without parsing it.
            jsEventListener.onReloadApp(value);
        }
    }

    public interface OnJsEvent {

        void onNavTitle(String title);

        void onNavTitleWithUrl(String title, String url);

        void onNavTitleWithStyle(String title, String url, int style);

        void onShare (String shareTitle,String shareContent,String shareUrl,int shareTypeId);

        void onShareWithTarget(String shareTitle, String shareContent, String shareUrl, int shareTypeId, String sources);

        void onReloadApp(String json);
    }

    public void setOnJsEvent(OnJsEvent jsEvent) {
        this.jsEventListener = jsEvent;
    }
}
