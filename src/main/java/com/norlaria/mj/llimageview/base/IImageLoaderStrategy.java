/*
 * Pluggable image-loading backend with init and release hooks. It loads an ImageLoad into a plain
 * ImageView or an ILLImageView, and delivers bitmaps through BitmapLoadListener callbacks, either
 * plain, after a delay or at a requested size. It also resolves drawables from resources, reports
 * the current cache size and downloads an image into a File, reporting through
 * DownloadImageListener.
 */
package com.norlaria.mj.llimageview.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.norlaria.mj.llimageview.loader.ImageLoad;

import java.io.File;

/**
 * 加载策略
 */
public interface IImageLoaderStrategy {

    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 释放资源
     */
    void release();

    /**
     * 加载到ImageView中
     */
    void loadIntoImageView(ImageLoad imageLoad, ImageView view);

    /**
     * 加载到ILLImageView中
     */
    void loadIntoLLImageView(ImageLoad imageLoad, ILLImageView view);

    /**
     * 获取当前缓存大小
     */
    long getCacheSize();

    /**
     * 获取对应资源
     */
    Drawable getDrawable(Resources resources, @DrawableRes int resId);

    /**
     * 通过回调返回加载结果
     */
    void loadBitmap(String url, BitmapLoadListener listener);

    void loadBitmapDelayed(String url, BitmapLoadListener listener, int delayMillis);

    /**
     * Same callback style as loadBitmap, with a target width and height passed in addition.
     */
    void loadBitmapSized(String url, int width, int height, BitmapLoadListener listener);

    /**
     * Reports through DownloadImageListener rather than BitmapLoadListener, since the result is a
     * file rather than a bitmap.
     */
    void downloadImage(String url, File outFile, DownloadImageListener listener);
}
