/*
 * Contract that both title bars in this package implement: title text, visibility of the share,
 * finish and chat controls, scroll offset and range, a JSON config string, and one listener for
 * back, finish and share actions.
 */
package com.component.views.webview.title;

import android.view.View;

public interface IWebViewTitleBar {

    public interface OnTitleBarClickListener {
        void onBackClick(View backBtnView);
        void onFinishClick(View finishBtnView);
        void onShareClick(View shareBtnView);
    }

    public void applyConfig(String config);

    void setTitle(String url);

    void setChatVisibility(int visibility);

    void setOnTitleBarClickListener(OnTitleBarClickListener listener);

    void setShareVisibility(int visibility);

    void setFinishVisibility(int visibility);

    void setScrollOffset(int yScrolledPx);

    void show();

    void setScrollRange(int minTop, int maxTop);
}
