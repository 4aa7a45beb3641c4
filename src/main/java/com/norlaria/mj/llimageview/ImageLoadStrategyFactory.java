/*
 * Creates the image loading strategy: a GlideStrategy initialised with the given context and
 * returned as the shared IImageLoaderStrategy type.
 */
package com.norlaria.mj.llimageview;

import android.content.Context;

import com.norlaria.mj.llimageview.base.IImageLoaderStrategy;
import com.norlaria.mj.llimageview.loader.glide.GlideStrategy;

/**
 * 图片加载框架工厂
 */
class ImageLoadStrategyFactory {

    /**
     * @return 获取图片加载框架具体策略
     */
    public static IImageLoaderStrategy createStrategy(Context context) {
        GlideStrategy strategy = new GlideStrategy();
        strategy.init(context);
        return strategy;
    }
}
