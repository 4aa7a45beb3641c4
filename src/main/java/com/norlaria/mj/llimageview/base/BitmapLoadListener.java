/*
 * Callback pair for a bitmap load: a loaded wrapper on success, or a failure whose cause may be
 * null.
 */
package com.norlaria.mj.llimageview.base;

import android.support.annotation.Nullable;

public interface BitmapLoadListener {

    void onBitmapLoaded(IBitmapWrapper wrapper);

    void onLoadFailed(@Nullable Throwable throwable);
}
