/*
 * Per-URL callbacks: image dimensions once known, or the failure cause.
 */
package com.norlaria.mj.llimageview.base;

public interface ImageLoadListener {

    void onImageSizeReady(String url, int width, int height);

    void onLoadFailed(String url, Throwable throwable);

}
