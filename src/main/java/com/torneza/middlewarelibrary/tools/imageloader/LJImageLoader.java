/*
 * Singleton that configures one Picasso instance and loads images into ImageViews through it. init
 * must run first: it stores the Application context, builds an OkHttp client with a disk cache and
 * an LRU memory cache sized by CacheUtil, and installs the result as Picasso's singleton. Each
 * load method then goes through Picasso.with(context). The plain variants always use default_img
 * as placeholder and error and centerCrop-fit the image. The option variants pass an ImageOptions
 * to applyOptions, which chooses the drawables, shape transform and scaling.
 */
package com.torneza.middlewarelibrary.tools.imageloader;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.DataRequestHandler;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.Listener;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * description: 图片加载管理
 * <p>
 * 1. 初始化  内存缓存、磁盘缓存、自定义失败回调listener
 * 2. 单例管理 显示图片等  对外接口统一
 */

public class LJImageLoader implements ILoadImage {

    /**
     * volatile together with the double-checked lock in getInstance makes the instance be created
     * only once across threads.
     */
    private volatile static LJImageLoader instance = null;
    /**
     * Stays null until init runs, and every load method passes it to Picasso.with.
     */
    private Context context;

    public static LJImageLoader getInstance() {
        if (instance == null) {
            synchronized (LJImageLoader.class) {
                if (instance == null) {
                    instance = new LJImageLoader();
                }
            }
        }
        return instance;
    }

    private LJImageLoader() {
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Application context) {
        // The Application context is kept so the singleton does not hold on to an Activity.
        this.context = context;

        // OkHttp 磁盘缓存
        File cacheDir = CacheUtil.createDefaultCacheDir(context);
        // The OkHttp disk cache lives in the same directory that was just measured, so its limit
        // is between 5 MiB and 50 MiB.
        long diskCacheSize = CacheUtil.calculateDiskCacheSize(cacheDir);
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, diskCacheSize))
                .build();

        // 内存缓存
        LruCache memoryCache = new LruCache(CacheUtil.calculateMemoryCacheSize(context));

        // ARGB_8888 is the default decode config, so decoded bitmaps keep an alpha channel.
        Picasso picasso = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(client))
                .addRequestHandler(new DataRequestHandler())
                .listener(errorListener)
                .memoryCache(memoryCache)
                .defaultBitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        // Picasso logging follows the library's base log switch.
        picasso.setLoggingEnabled(LjLogUtil.isBaseLogEnabled());
        // 指定实例
        Picasso.setSingletonInstance(picasso);
    }


    /**
     * Reports each failed load with its exception and URI, and is attached to Picasso in init.
     */
    private static Listener errorListener = new Listener() {
        @Override
        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
            Logger.c("Picasso failure: %s \n    path = %s", e.toString(), uri);
        }
    };

    @Override
    public void loadUrl(String url, @NonNull ImageView imageView) {
        // 空字符串按 null 处理
        if ("".equals(url)) {
            url = null;
        }
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .centerCrop()
                .fit()
                .into(imageView);
    }

    @Override
    public void loadResource(@DrawableRes int resourceId, @NonNull ImageView imageView) {
        // Picasso rejects a zero resource id, so the default image is set directly without going
        // through Picasso.
        if (resourceId == 0) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_img));
        } else {
            Picasso.with(context)
                    .load(resourceId)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .centerCrop()
                    .fit()
                    .into(imageView);
        }

    }

    @Override
    public void loadFile(File file, @NonNull ImageView imageView) {
        Picasso.with(context)
                .load(file)
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .centerCrop()
                .fit()
                .into(imageView);
    }

    @Override
    public void loadUrlWithOptions(String url, @NonNull ImageView imageView, ImageOptions options) {
        // 空字符串按 null 处理
        if ("".equals(url)) {
            url = null;
        }
        // Null options use the plain loadUrl defaults, with default_img and centerCrop-fit.
        if (options == null) {
            loadUrl(url, imageView);
        } else {
            RequestCreator creator = Picasso.with(context).load(url);
            applyOptions(creator, imageView, options);
        }
    }

    @Override
    public void loadResourceWithOptions(@DrawableRes int resourceId, @NonNull ImageView imageView, ImageOptions options) {
        if (options == null) {
            loadResource(resourceId, imageView);
        } else {
            if (resourceId == 0) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_img));
            } else {
                RequestCreator creator = Picasso.with(context).load(resourceId);
                applyOptions(creator, imageView, options);
            }
        }
    }

    @Override
    public void loadFileWithOptions(File file, @NonNull ImageView imageView, ImageOptions options) {
        if (options == null) {
            loadFile(file, imageView);
        } else {
            // A null file with options shows the default image right away, as a zero resource id
            // does.
            if (file == null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_img));
            } else {
                RequestCreator creator = Picasso.with(context).load(file);
                applyOptions(creator, imageView, options);
            }
        }
    }

    /**
     * 应用可选项
     *
     * @param creator   创建者
     * @param imageView 要设置的imageView
     * @param options   可选项
     */
    private void applyOptions(RequestCreator creator, @NonNull ImageView imageView, ImageOptions options) {
        // Unlike the plain methods, no default_img is applied here, so an unset placeholder or
        // error leaves the view without one.
        if (options.getPlaceholder() != 0) {
            creator.placeholder(options.getPlaceholder());
        }
        if (options.getError() != 0) {
            creator.error(options.getError());
        }

        // The circle types set neither fit nor resize, so the transform receives the whole decoded
        // bitmap and crops it itself.
        if (options.getType() == ImageOptions.Type.CIRCLE) {
            creator.transform(new CircleTransform());
            creator.into(imageView);
        } else if (options.getType() == ImageOptions.Type.CIRCLE_WITH_BORDER) {
            creator.transform(new CircleWithBorderTransform());
            creator.into(imageView);
        } else {
            // Both dimensions are needed to resize. Width 200 with height 0 falls back to fit, and
            // the width is ignored.
            if (options.getWidth() == 0 || options.getHeight() == 0) {
                creator.fit();
            } else {
                creator.resize(options.getWidth(), options.getHeight());
            }
            // Any other type, including RECT and a null type, gets centerCrop.
            if (options.getType() == ImageOptions.Type.CENTER_INSIDE) {
                creator.centerInside().into(imageView);
            } else {
                creator.centerCrop().into(imageView);
            }
        }
    }
}
