/*
 * Every factory builds through CommonEmptyPanel.createPanel and returns the panel as a plain View.
 * All but createNoNetworkPanel use the NO_DATA state. Null content keeps the state's default text,
 * and a null hint hides the hint row.
 */
package com.torneza.middlewarelibrary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Ready-made empty panels (see {@link CommonEmptyPanel}) for lists: no data, no network, or a
 * text of the caller's.
 */
public class CommonEmptyPanelHelper {

    public static View createEmptyPanel(Context context, String content) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null, content, null);
    }

    public static View createEmptyPanel(Context context, String content, String hint) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null, content, hint);
    }

    /**
     * createPanel takes only a Drawable, so the image resource is applied afterwards, replacing
     * the state's default image. context.getString throws Resources.NotFoundException for an id
     * that does not exist.
     */
    public static View createEmptyPanel(Context context, int imageRes, int contentRes, int hintRes) {
        CommonEmptyPanel panel = CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null,
                context.getString(contentRes), context.getString(hintRes));
        panel.setImageResource(imageRes);
        return panel;
    }

    public static View createEmptyView(Context context, int imageRes, int contentRes) {
        CommonEmptyPanel panel = CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null,
                context.getString(contentRes), null);
        panel.setImageResource(imageRes);
        return panel;
    }

    /** A text and a button text (the caller handles taps on the panel). */
    public static View createEmptyView(Context context, String content, String button) {
        // The button row is filled after creation; a null or empty button text leaves it hidden.
        CommonEmptyPanel panel = CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null, content, null);
        panel.setButtonText(button);
        return panel;
    }

    public static View getEmptyView(Context context, Drawable image, String content, String hint) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, image, content, hint);
    }

    /**
     * Passing null for image, content and hint leaves only the state's own image and text showing,
     * with the hint row hidden.
     */
    public static View createNoDataPanel(Context context) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_DATA, null, null, null);
    }

    public static View createNoNetworkPanel(Context context) {
        return CommonEmptyPanel.createPanel(context, CommonEmptyPanel.StateType.NO_NET, null, null, null);
    }
}
