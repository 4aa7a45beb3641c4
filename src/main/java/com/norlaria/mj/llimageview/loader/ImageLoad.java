/*
 * Options for a single image load, assembled by the nested Builder. The Builder starts from
 * library defaults in ImageLoader: animation on, the default placeholder, cache strategy and scale
 * type. Its setters override those defaults, and build copies everything into a new ImageLoad.
 * After building, only the URL has a setter. Strategies receive the result through
 * IImageLoaderStrategy's load methods, and the getters expose placeholder, error image, target
 * size, aspect ratio and animation.
 */
package com.norlaria.mj.llimageview.loader;

import android.widget.ImageView;

import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.LLCacheStrategy;
import com.norlaria.mj.llimageview.base.ImageLoadListener;

/**
 * 单次图片加载时候所需的一些数据
 */
public class ImageLoad {
    /**
     * The only field with a public setter after construction, so an ImageLoad can be retargeted at
     * another URL.
     */
    private String url;
    /**
     * Drawable resource id shown while loading; forced to 0 whenever noPlaceHolder is set.
     */
    private int placeHolder;
    /**
     * 0 means no error image; the builder never overwrites a set id with 0.
     */
    private int errorRes;
    private LLCacheStrategy cacheStrategy;
    private ImageLoadListener listener;
    /**
     * 0, the builder default, when no size was requested; likewise for height.
     */
    private int width;
    private int height;
    private boolean animate;
    /**
     * Values of 0 or below count as no ratio; see hasAspectRatio.
     */
    private float aspectRatio;
    private boolean noPlaceHolder;

    @Deprecated
    private ImageView.ScaleType scaleType;

    /**
     * Private, so instances come only from Builder.build.
     */
    private ImageLoad(Builder builder) {
        this.url = builder.url;
        this.placeHolder = builder.placeHolder;
        this.noPlaceHolder = builder.noPlaceHolder;
        // noPlaceHolder wins whatever the call order: setPlaceHolder(id) followed by
        // setNoPlaceHolder() still yields 0 here, and so does the reverse order.
        if (noPlaceHolder) {
            placeHolder = 0;
        }
        this.errorRes = builder.errorRes;
        this.cacheStrategy = builder.cacheStrategy;
        this.listener = builder.listener;
        this.width = builder.width;
        this.height = builder.height;
        this.scaleType = builder.scaleType;
        this.animate = builder.animate;
        this.aspectRatio = builder.aspectRatio;
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public boolean isNoPlaceHolder() {
        return noPlaceHolder;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public LLCacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public ImageLoadListener getListener() {
        return listener;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAnimate() {
        return animate;
    }

    @Deprecated
    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public boolean hasAspectRatio() {
        // The unset default 0f and any negative value both return false.
        return aspectRatio > 0;
    }

    public static class Builder {

        private String url;
        private int placeHolder;
        private boolean noPlaceHolder;
        private int errorRes;
        private LLCacheStrategy cacheStrategy;
        private ImageLoadListener listener;
        private int width;
        private int height;
        private boolean animate;
        private float aspectRatio;
        private ImageView.ScaleType scaleType;

        public Builder() {
            this.animate = true; //默认开启加载动画
            this.placeHolder = ImageLoader.DEFAULT_IMAGE_RES;
            this.noPlaceHolder = false;
            this.errorRes = 0;
            this.cacheStrategy = ImageLoader.DEFAULT_CACHE_STRATEGY;
            this.width = 0;
            this.height = 0;
            this.scaleType = ImageLoader.DEFAULT_SCALE_TYPE;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPlaceHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder setNoPlaceHolder() {
            this.noPlaceHolder = true;
            return this;
        }

        /**
         * Builder setters return this so calls can be chained before build.
         */
        public Builder setErrorRes(int errorRes) {
            // Passing 0 is ignored, so 0 cannot clear an id set earlier.
            if (errorRes != 0) {
                this.errorRes = errorRes;
            }
            return this;
        }

        @Deprecated
        public Builder setCacheStrategy(LLCacheStrategy cacheStrategy) {
            // Null is ignored, keeping the previous strategy, which is the default unless changed.
            if (cacheStrategy != null) {
                this.cacheStrategy = cacheStrategy;
            }
            return this;
        }

        public Builder setListener(ImageLoadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 简单进行控制加载图片大小
         */
        public Builder setSize(int width, int height) {
            // No validation; leaving either value at 0 keeps that dimension unset.
            this.width = width;
            this.height = height;
            return this;
        }

        @Deprecated
        public Builder setScaleType(ImageView.ScaleType scaleType) {
            // Null is ignored, as in setCacheStrategy.
            if (scaleType != null) {
                this.scaleType = scaleType;
            }
            return this;
        }

        /**
         * Only way to turn animation off; no builder method turns it back on.
         */
        public Builder disableAnimate() {
            this.animate = false;
            return this;
        }

        /**
         * 设置宽高比
         */
        public Builder setAspectRatio(float aspectRatio) {
            // Stored as given; only a positive value makes hasAspectRatio true.
            this.aspectRatio = aspectRatio;
            return this;
        }

        /** Keeps the library-wide cache strategy and scale type the constructor set. */
        public Builder defaultOptions() {
            // Called after setCacheStrategy, setScaleType or centerCrop, this overwrites those
            // choices with the defaults, so call order matters.
            this.cacheStrategy = ImageLoader.DEFAULT_CACHE_STRATEGY;
            this.scaleType = ImageLoader.DEFAULT_SCALE_TYPE;
            return this;
        }

        public Builder centerCrop() {
            // Unlike setScaleType, this has no null check to go through. Whichever of this,
            // setScaleType or defaultOptions runs last decides the scale type.
            this.scaleType = ImageView.ScaleType.CENTER_CROP;
            return this;
        }

        public ImageLoad build() {
            // Each call makes a new ImageLoad from the builder's current values, so one builder
            // can produce several loads.
            return new ImageLoad(this);
        }
    }
}
