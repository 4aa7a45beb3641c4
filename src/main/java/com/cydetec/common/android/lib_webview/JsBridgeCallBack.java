package com.cydetec.common.android.lib_webview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;

/**
 * What the page's JavaScript (through HybridBridgeLJ) asks the app to do; called on the main thread.
 */
public interface JsBridgeCallBack {

    /**
     * @return the app's static data (device, user, city ...) as JSON, for the page
     */
    String getStaticData();

    /**
     * @param widgetType a right-button type the page asks for (e.g. "share", "chat")
     * @return the button, or null for a type the app does not offer
     */
    @Nullable
    RightButtonBean createRightButtonBean(@NonNull String widgetType);

    /** Runs an app action the page gives as a URL (e.g. a cydetec:// route). */
    void actionWithUrlInNative(String url);

    /** The page's share settings (JSON), for a later share. */
    void setShareConfigInNative(String shareConfig);

    /** Shares the page's content with the app's share panel. */
    void actionShareInNative(@Nullable SharePublicEntity entity);

    /** Closes the page. */
    void closeWebInNative(String message);

    /** Runs an app action and answers the page by calling its JavaScript function callbackName. */
    void callAndBackInNative(String url, String callbackName);
}
