package com.component.views.webview.progress;

/**
 * WebView进度展示控件的基类
 */
public interface IWebViewProgress {

    /**
     * 设置新的进度
     * @param progress 要显示的进度
     */
    void setAnimProgress(int progress);

    /**
     * 隐藏进度控件
     */
    void hide();

    /**
     * 显示进度控件
     */
    void show();

}
