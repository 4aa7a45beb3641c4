/*
 * Serves the loader interface through Glide 3's request builders. init must run first, because
 * release, the cache size, the bitmap loads and the downloads all use the stored context. Image
 * view loads use the view's own context instead. Bitmap loads end in BitmapTarget, which wraps
 * each result in GlideBitmapWrapper for the listener. Downloads copy Glide's cached file to the
 * given file on a new thread, and the main-looper handler carries errors back to the main thread
 * as well as the delayed loads.
 */
package com.norlaria.mj.llimageview.loader.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.norlaria.mj.llimageview.base.BitmapLoadListener;
import com.norlaria.mj.llimageview.base.DownloadImageListener;
import com.norlaria.mj.llimageview.base.IBitmapWrapper;
import com.norlaria.mj.llimageview.base.IImageLoaderStrategy;
import com.norlaria.mj.llimageview.base.ILLImageView;
import com.norlaria.mj.llimageview.base.ImageLoadListener;
import com.norlaria.mj.llimageview.loader.ImageLoad;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image loading through Glide: into image views, as bitmaps, and downloads to a file.
 */
public class GlideStrategy implements IImageLoaderStrategy {

    private Context context;
    /**
     * Bound to the main looper, so delayed loads and download errors run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void init(Context context) {
        // Keeps the application context when there is one, so the strategy holds no activity.
        // Otherwise it keeps the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void release() {
        Glide.get(context).clearMemory();
    }

    @Override
    public void loadIntoImageView(final ImageLoad load, ImageView view) {
        // Glide.with on the view's context ties the request to the lifecycle of that view's
        // screen.
        DrawableRequestBuilder<String> request = Glide.with(view.getContext()).load(load.getUrl());
        // A resource id of 0 means none was set, so the placeholder and error images are applied
        // only when non-zero.
        if (load.getPlaceHolder() != 0) {
            request.placeholder(load.getPlaceHolder());
        }
        if (load.getErrorRes() != 0) {
            request.error(load.getErrorRes());
        }
        // The decode size is overridden only when both sides are positive: 200 by 0 keeps Glide's
        // own sizing.
        if (load.getWidth() > 0 && load.getHeight() > 0) {
            request.override(load.getWidth(), load.getHeight());
        }
        if (!load.isAnimate()) {
            request.dontAnimate();
        }
        final ImageLoadListener listener = load.getListener();
        if (listener != null) {
            // Both callbacks return false, so Glide still handles the result itself, drawing the
            // image or the error image into the view after the listener is told.
            request.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    listener.onLoadFailed(model, e);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    // The listener gets the size of the decoded drawable, which may differ from
                    // the view's size.
                    listener.onImageSizeReady(model, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    return false;
                }
            });
        }
        request.into(view);
    }

    @Override
    public void loadIntoLLImageView(ImageLoad load, ILLImageView view) {
        // Views that are not ImageViews are skipped and receive nothing.
        if (view instanceof ImageView) {
            loadIntoImageView(load, (ImageView) view);
        }
    }

    /**
     * Bytes in Glide's disk cache.
     */
    @Override
    public long getCacheSize() {
        // A null or missing cache directory counts as 0 bytes.
        return sizeOf(Glide.getPhotoCacheDir(context));
    }

    /**
     * Adds up file lengths depth-first: a directory with files of 10 and 20 bytes and a
     * subdirectory holding 5 bytes gives 35. A directory that can't be listed counts 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    @Override
    public Drawable getDrawable(Resources resources, @DrawableRes int resId) {
        return resources.getDrawable(resId);
    }

    @Override
    public void loadBitmap(String url, BitmapLoadListener listener) {
        // A SimpleTarget without a size asks Glide for the image at its original size.
        Glide.with(context).load(url).asBitmap().into(new BitmapTarget(listener));
    }

    @Override
    public void loadBitmapDelayed(final String url, final BitmapLoadListener listener, int delayMillis) {
        // The delay runs on the main handler, so the load starts from the main thread delayMillis
        // later, whatever thread called this.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBitmap(url, listener);
            }
        }, delayMillis);
    }

    @Override
    public void loadBitmapSized(String url, int width, int height, BitmapLoadListener listener) {
        // The target's width and height are the size Glide decodes the bitmap to.
        Glide.with(context).load(url).asBitmap().into(new BitmapTarget(listener, width, height));
    }

    /**
     * Downloads on a worker thread; failures reach the listener, if any, on the main thread.
     */
    @Override
    public void downloadImage(final String url, final File outFile, final DownloadImageListener listener) {
        // onStart runs on the caller's thread before the worker starts.
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks until Glide has the original file in its disk cache, which is
                    // why this runs on its own thread and not the UI thread.
                    File cached = Glide.with(context).load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    InputStream in = new FileInputStream(cached);
                    try {
                        // Each stream is closed in its own finally, so a failed write or open
                        // still closes what was opened.
                        OutputStream out = new FileOutputStream(outFile);
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        in.close();
                    }
                } catch (final Exception e) {
                    // Any failure, whether in the Glide fetch or the copy, is posted to the main
                    // thread; with no listener it is dropped.
                    if (listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Hands a Glide bitmap result or failure to a BitmapLoadListener, which must not be null
     * because it is called without a check.
     */
    private static class BitmapTarget extends SimpleTarget<Bitmap> {

        private final BitmapLoadListener listener;

        BitmapTarget(BitmapLoadListener listener) {
            this.listener = listener;
        }

        BitmapTarget(BitmapLoadListener listener, int width, int height) {
            super(width, height);
            this.listener = listener;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // Each loaded bitmap reaches the listener in a new wrapper.
            listener.onBitmapLoaded(new GlideBitmapWrapper(resource));
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            listener.onLoadFailed(e);
        }
    }

    private static class GlideBitmapWrapper implements IBitmapWrapper {

        private Bitmap bitmap;

        GlideBitmapWrapper(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Glide owns the bitmap; the wrapper only lets go of it.
         */
        @Override
        public void release() {
            bitmap = null;
        }

        @Override
        public void display(ImageView view) {
            // After release the bitmap is null, so display then clears the view's image.
            view.setImageBitmap(bitmap);
        }
    }
}
