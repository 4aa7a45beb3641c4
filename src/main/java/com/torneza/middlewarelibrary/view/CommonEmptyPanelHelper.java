package com.torneza.middlewarelibrary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Ready-made empty panels (see {@link CommonEmptyPanel}) for lists: no data, no network, or a
 * text of the caller's.
 */
public class CommonEmptyPanelHelper {

    public static View createEmptyPanel(Context context) {
        return createNoDataPanel(context);
    }

    public static View createEmptyPanel(Context context, String content) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null, content, null);
    }

    public static View createEmptyPanel(Context context, String content, String hint) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null, content, hint);
    }

    public static View createEmptyPanel(Context context, int imageRes, int contentRes, int hintRes) {
        CommonEmptyPanel panel = CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null,
                context.getString(contentRes), context.getString(hintRes));
        panel.setImageResource(imageRes);
        return panel;
    }

    public static View createEmptyView(Context context, String content) {
        return createEmptyPanel(context, content);
    }

    public static View createEmptyView(Context context, int imageRes, int contentRes) {
        CommonEmptyPanel panel = CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null,
                context.getString(contentRes), null);
        panel.setImageResource(imageRes);
        return panel;
    }

    /** A text and a button text (the caller handles taps on the panel). */
    public static View createEmptyView(Context context, String content, String button) {
        CommonEmptyPanel panel = CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null, content, null);
        panel.setButtonText(button);
        return panel;
    }

    public static View getEmptyView(Context context, Drawable image, String content, String hint) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, image, content, hint);
    }

    public static View b(Context context, String content) {
        return createEmptyPanel(context, content);
    }

    public static View createNoDataPanel(Context context) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null, null, null);
    }

    public static View createDefaultEmptyView(Context context) {
        return createNoDataPanel(context);
    }

    public static View createEmptyDataView(Context context) {
        return createNoDataPanel(context);
    }

    public static View getDefaultEmptyView(Context context) {
        return createNoDataPanel(context);
    }

    public static View createNoNetworkPanel(Context context) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_NET, null, null, null);
    }

    public static View createNetworkErrorPanel(Context context) {
        return createNoNetworkPanel(context);
    }

    public static View createNoNetworkView(Context context) {
        return createNoNetworkPanel(context);
    }

    public static View getNoNetworkView(Context context) {
        return createNoNetworkPanel(context);
    }
}
