/*
 * Turns the page's JavaScript calls into callbacks. String arguments are parsed with Gson where
 * needed, and every request except getStaticData is handed to the main thread through runOnMain.
 * Title-bar requests go to the optional InnerJsCallback, read once per call so it can be swapped
 * or cleared at any time. The other requests go to the JsBridgeCallBack given at construction.
 * Share requests also keep the parsed data in a volatile field, which getShareData returns to any
 * thread.
 */
package com.cydetec.common.android.lib_webview.model;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cydetec.common.android.lib_webview.InnerJsCallback;
import com.cydetec.common.android.lib_webview.JsBridgeCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The JavaScript interface "HybridBridgeLJ" of the web page. The page calls these methods on a
 * background thread; each request is handed to the callbacks on the main thread.
 */
public class HybridBridgeLJ {

    /**
     * One Gson instance is shared by all bridges; Gson is thread-safe, so parsing on the
     * JavaScript thread needs no lock.
     */
    private static final Gson GSON = new Gson();

    private final JsBridgeCallBack mCallback;
    /**
     * Bound to the main looper, so posted runnables run on the main thread in the order they were
     * posted.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private volatile InnerJsCallback mInnerCallback;
    @Nullable
    private volatile SharePublicEntity mShareData;

    public HybridBridgeLJ(JsBridgeCallBack callback) {
        mCallback = callback;
    }

    public void setInnerCallback(@Nullable InnerJsCallback innerCallback) {
        mInnerCallback = innerCallback;
    }

    /**
     * @return what the page last set to be shared, or null
     */
    @Nullable
    public SharePublicEntity getShareData() {
        return mShareData;
    }

    @JavascriptInterface
    public String getStaticData() {
        // Answered on the calling JavaScript thread rather than the main thread, because the page
        // waits for the returned string.
        return mCallback.getStaticData();
    }

    @JavascriptInterface
    public void openNaviAnimation(final String naviAnimation) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Read into a local once, so a setInnerCallback(null) from another thread between
                // the check and the call cannot cause a NullPointerException.
                InnerJsCallback inner = mInnerCallback;
                if (inner != null) {
                    inner.openNaviAnimation(naviAnimation);
                }
            }
        });
    }

    @JavascriptInterface
    public void setPageTitleInNative(final String title) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                InnerJsCallback inner = mInnerCallback;
                if (inner != null) {
                    inner.setPageTitleInNative(title);
                }
            }
        });
    }

    /**
     * @param widgetTypes a JSON array of button types, e.g. ["share","chat"]
     */
    @JavascriptInterface
    public void setRightButtonInNative(final String widgetTypes) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                List<RightButtonBean> buttons = new ArrayList<>();
                // Non-primitive elements are skipped, and a type the app does not offer (null
                // bean) is dropped. An input with no usable type still passes an empty list, which
                // clears the buttons. Example: ["share",3,{}] asks for "share" and "3" and ignores
                // the object.
                for (JsonElement element : parseArray(widgetTypes)) {
                    if (element.isJsonPrimitive()) {
                        RightButtonBean bean = mCallback.createRightButtonBean(element.getAsString());
                        if (bean != null) {
                            buttons.add(bean);
                        }
                    }
                }
                InnerJsCallback inner = mInnerCallback;
                if (inner != null) {
                    inner.setRightButtonInNative(buttons);
                }
            }
        });
    }

    /**
     * @param buttons a JSON array of {"name", "imageUrl", "clickUrl"} objects
     */
    @JavascriptInterface
    public void setRightButton2InNative(final String buttons) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                List<RightButtonBean> list = new ArrayList<>();
                // Only objects become buttons, and a missing or null key leaves that field null,
                // so {"name":"A"} gives a button named A with no image or click URL.
                for (JsonElement element : parseArray(buttons)) {
                    if (element.isJsonObject()) {
                        JsonObject object = element.getAsJsonObject();
                        RightButtonBean bean = new RightButtonBean();
                        bean.name = getString(object, "name");
                        bean.imageUrl = getString(object, "imageUrl");
                        bean.clickUrl = getString(object, "clickUrl");
                        list.add(bean);
                    }
                }
                InnerJsCallback inner = mInnerCallback;
                if (inner != null) {
                    inner.setRightButton2InNative(list);
                }
            }
        });
    }

    @JavascriptInterface
    public void actionWithUrlInNative(final String url) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mCallback.actionWithUrlInNative(url);
            }
        });
    }

    /**
     * @param shareConfig JSON {"title", "url", "image", "description"}; kept as the share data
     */
    @JavascriptInterface
    public void setShareConfigInNative(final String shareConfig) {
        // Stored before posting, so the share data is already in place when the callback runs; an
        // empty or unparsable config sets it to null.
        mShareData = parseShare(shareConfig);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mCallback.setShareConfigInNative(shareConfig);
            }
        });
    }

    @JavascriptInterface
    public void actionShareInNative(final String shareConfig) {
        // Unlike setShareConfigInNative, a failed parse keeps the earlier share data, yet the
        // callback still receives null.
        final SharePublicEntity entity = parseShare(shareConfig);
        if (entity != null) {
            mShareData = entity;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mCallback.actionShareInNative(entity);
            }
        });
    }

    @JavascriptInterface
    public void closeWebInNative(final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mCallback.closeWebInNative(message);
            }
        });
    }

    @JavascriptInterface
    public void callAndBackInNative(final String url, final String callbackName) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mCallback.callAndBackInNative(url, callbackName);
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // When already on the main thread, the runnable runs at once instead of waiting behind
        // queued work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    @Nullable
    private static SharePublicEntity parseShare(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, SharePublicEntity.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonArray parseArray(String json) {
        // A null, malformed or non-array string gives an empty array, so the callers' loops run
        // zero times.
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element != null && element.isJsonArray()) {
                return element.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
        }
        return new JsonArray();
    }

    private static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A missing key or a JSON null gives null; a number comes back as its text, e.g. 5 as "5".
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
