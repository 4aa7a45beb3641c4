/*
 * Centered loading indicator whose look comes entirely from the view_base_progress layout inflated
 * into this FrameLayout. It meets IWebViewProgress through visibility alone: show and hide switch
 * between VISIBLE and GONE, and values passed to setAnimProgress change nothing.
 */
package com.component.views.webview.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cydetec.sh.android.R;

/**
 * 屏幕中间的WebView进度View
 */
public class WebViewCenterProgress extends FrameLayout implements IWebViewProgress {

    public WebViewCenterProgress(Context context) {
        this(context, null);
    }

    public WebViewCenterProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_base_progress, this);
    }

    @Override
    public void setAnimProgress(int progress) {
        
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }
}
