package com.cydetec.common.android.lib_webview.model;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A button on the right of the web page's title bar: its own view, or an image (URL or drawable),
 * or a text; what a click runs and the URL it opens.
 */
public class RightButtonBean {
    public View view;
    public String imageUrl;
    public Drawable drawable;
    public String name;
    public Runnable action;
    public String clickUrl;
}
