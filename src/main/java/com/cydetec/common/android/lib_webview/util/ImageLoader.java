package com.cydetec.common.android.lib_webview.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

/**
 * Loads the image of a URL into a view (the app gives its own loader).
 */
public interface ImageLoader {

    void displayImage(Context context, @NonNull ImageView iv, @NonNull String url);
}
