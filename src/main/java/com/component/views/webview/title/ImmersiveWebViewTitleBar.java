/*
 * Immersive title bar built on CommunityDetailTitleBarStyle and adapted to IWebViewTitleBar.
 * Scroll offsets and ranges go straight to the base class, and applyConfig reads the range from a
 * JSON string. The constructor hides the share image and registers this object as the base class's
 * listener; the two state callbacks of that listener are forwarded to the IWebViewTitleBar click
 * listener. Requests for chat and finish visibility have no effect.
 */
package com.component.views.webview.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.community.view.CommunityDetailTitleBarStyle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView内置TitleBar（沉浸式）
 */
public class ImmersiveWebViewTitleBar extends CommunityDetailTitleBarStyle implements IWebViewTitleBar , CommunityDetailTitleBarStyle.OnCommunityDetailTitleBarListener{

    private OnTitleBarClickListener clickListener;

    public ImmersiveWebViewTitleBar(Context context) {
        this(context, null);
    }

    public ImmersiveWebViewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs during construction, so share stays hidden until setShareVisibility is called.
        showOpaqueState();

    }

    private void showOpaqueState() {

        shareImage.setVisibility(View.GONE);
        setOnCommunityDetailTitleBarListener(this);
    }

    @Override
    public void setChatVisibility(int visibility) {
    }

    @Override
    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void setShareVisibility(int visibility) {
        shareImage.setVisibility(visibility);
    }

    @Override
    public void setFinishVisibility(int visibility) {
    }

    @Override
    public void setScrollOffset(int yScrolledPx) {
        updateForScroll(yScrolledPx);

    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void setScrollRange(int minTop, int maxTop) {
        setMinDistance(minTop);
        setMaxDistance(maxTop);
    }

    @Override
    public void applyConfig(String config) {
        try {
            JSONObject object = new JSONObject(config);
            // Missing offsets read as 0.
            int min = object.optInt("startOffset", 0);
            int max = object.optInt("endOffset", 0);
            // A present, non-null force_immersive value is applied even when it is false; without
            // the key the forced state stays as it was.
            if (!object.isNull("force_immersive")) {
                setForcedTransparent(object.optBoolean("force_immersive", false));
            }
            // Equal offsets, including both missing, leave the scroll range unchanged.
            if (max != min) {
                // Each offset goes through UIUtils.dp2px and then has the bar's height subtracted;
                // a converted end offset of 300 with a bar 150 px tall gives maxTop 150.
                // getHeight() is 0 before layout.
                setScrollRange(UIUtils.dp2px(min) - getHeight(), UIUtils.dp2px(max) - getHeight());
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and nothing from it is applied.
            e.printStackTrace();
        }
    }

    @Override
    public void showTransparentState() {
        // Forwards the base class's transparent-state callback to the listener as a back click,
        // passing backImage.
        if (clickListener != null) {
            clickListener.onBackClick(backImage);
        }
    }

    @Override
    public void showSolidState() {
        if (clickListener != null) {
            // Forwards the solid-state callback to the listener as a share click, passing
            // shareImage.
            clickListener.onShareClick(shareImage);
        }

    }

}
