/*
 * Static facade over one image loading strategy, created when the class is first loaded using the
 * FrameworkApplication instance as context. Every public method forwards its arguments to that
 * strategy. Display, bitmap loading, resource preloading, cache handling and downloads therefore
 * all go through the same Glide-backed object. The class holds no other state.
 */
package com.norlaria.mj.llimageview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.dev.framework.componet.FrameworkApplication;
import com.norlaria.mj.llimageview.base.BitmapLoadListener;
import com.norlaria.mj.llimageview.base.DownloadImageListener;
import com.norlaria.mj.llimageview.base.IImageLoaderStrategy;
import com.norlaria.mj.llimageview.base.ILLImageView;
import com.norlaria.mj.llimageview.loader.ImageLoad;

import java.io.File;

/*
 * 加载图片
 */
public class ImageLoader {

    /**
     * Shared by all calls and set once in the static block, so FrameworkApplication.getInstance()
     * must return a usable context before ImageLoader is first touched.
     */
    private static IImageLoaderStrategy strategy;

    public static final LLCacheStrategy DEFAULT_CACHE_STRATEGY = LLCacheStrategy.SOURCE;
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    public static final int DEFAULT_IMAGE_RES = R.mipmap.img_default_framework;

    static {
        //图片加载框架设置:
        //Glide
        strategy = ImageLoadStrategyFactory.createStrategy(FrameworkApplication.getInstance());
    }


    /**
     * Does nothing; the strategy already exists by the time this can be called.
     */
    public static void init(Context context) {
    }

    /**
     * 加载 image
     *
     * @param loader ImageLoad
     */
    public static void display(ImageLoad loader, ILLImageView imageView) {
        strategy.loadIntoLLImageView(loader, imageView);
    }


    public static void display(ImageLoad loader, ImageView imageView) {
        strategy.loadIntoImageView(loader, imageView);
    }

    public static void loadBitmap(String url, BitmapLoadListener listener) {
        strategy.loadBitmap(url, listener);
    }


    public static void loadBitmapSized(String url, int width, int height, BitmapLoadListener listener) {
        strategy.loadBitmapSized(url, width, height, listener);
    }

    public static void loadBitmapWithFallback(String url, int fallBack, BitmapLoadListener listener) {
        // Arguments are passed in the strategy's order, with the fallback resource last.
        strategy.loadBitmapDelayed(url, listener, fallBack);
    }

    /**
     * 预加载图片资源
     *
     * @param resources  Resources对象
     * @param drawableId 资源ID
     */
    public static void loadDrawableResource(Resources resources, @DrawableRes int drawableId) {
        strategy.getDrawable(resources, drawableId);
    }

    //--------------------------  缓存 ------------------------------------------

    /**
     * 清除图片缓存
     */
    public static void clearCache() {
        // The cache is cleared through the strategy's release call.
        strategy.release();
    }

    /**
     * 获取缓存大小
     */
    public static long getCacheSize() {
        return strategy.getCacheSize();
    }

    public static void download(String url, File saveFile, @Nullable DownloadImageListener listener) {
        strategy.downloadImage(url, saveFile, listener);
    }

}
