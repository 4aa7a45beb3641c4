/*
 * Common view API shared across network image libraries. A source can be set by URL, optionally
 * with a size, placeholder or ImageLoadListener, or directly as a bitmap, drawable or resource. It
 * also sets the default placeholder and scale type, or takes a whole ImageLoad at once. isLoaded
 * reports load state and getContext exposes the view's Context.
 */
package com.norlaria.mj.llimageview.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.norlaria.mj.llimageview.loader.ImageLoad;

/**
 * 网络图片加载库的公用方法抽象
 */
public interface ILLImageView {

    void setImageUrl(String url);

    void loadUrl(String url, ImageLoadListener listener);

    void loadUrlWithSize(String url, int width, int height);

    void loadUrlWithSizeAndListener(String url, int width, int height, ImageLoadListener listener);

    void loadUrlWithPlaceHolder(String url, @DrawableRes int placeHolderRes);

    void setBitmap(Bitmap bitmap);

    void setDrawable(Drawable drawable);

    void setImageRes(@DrawableRes int imageRes);

    void setDefPlaceHolder(@DrawableRes int placeholderRes);

    void loadImageRes(int imageRes, ImageLoadListener listener);

    void setScaleType(ImageView.ScaleType scaleType);

    void setImageLoad(ImageLoad imageLoad);

    Context getContext();

    boolean isLoaded();

}
