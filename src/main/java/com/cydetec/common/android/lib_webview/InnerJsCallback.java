package com.cydetec.common.android.lib_webview;

import android.support.annotation.Nullable;

import com.cydetec.common.android.lib_webview.model.RightButtonBean;

import java.util.List;

/**
 * The page's requests that change the title bar; called on the main thread.
 */
public interface InnerJsCallback {

    /** "1" opens the title bar's scroll animation. */
    void openNaviAnimation(String naviAnimation);

    void setPageTitleInNative(String title);

    /** Buttons of the types the page named; none clears them. */
    void setRightButtonInNative(@Nullable List<RightButtonBean> rightButtons);

    /** Buttons the page described itself (name, image, click URL). */
    void setRightButton2InNative(@Nullable List<RightButtonBean> rightButtons);
}
