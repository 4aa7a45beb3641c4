/*
 * Callbacks for saving an image to a local file: start and error.
 */
package com.norlaria.mj.llimageview.base;

/**
 * 本地下载保存图片的回调
 */
public interface DownloadImageListener {

    void onStart();

    void onError(Throwable throwable);
}
