/*
 * Mutable holder for per-request image settings: target size, placeholder and error drawables, and
 * shape type. Every setter returns this so calls can be chained. LJImageLoader.applyOptions reads
 * the fields and treats a zero size or drawable id as unset.
 */
package com.torneza.middlewarelibrary.tools.imageloader;

/**
 * description: 图片加载可选配置
 */

public class ImageOptions {

    /**
     * 图片大小定制
     */
    private int width;
    /**
     * If width or height is 0, the loader fits the image to the view instead of resizing.
     */
    private int height;
    /**
     * 占位图/错误图
     */
    private int placeholder;
    /**
     * A 0 placeholder or error id leaves that drawable unset on the request.
     */
    private int error;
    /**
     * 图片类型
     */
    private Type type;

    public Type getType() {
        return type;
    }

    public ImageOptions setType(Type type) {
        this.type = type;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public ImageOptions setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public ImageOptions setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public ImageOptions setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public int getError() {
        return error;
    }

    public ImageOptions setError(int error) {
        this.error = error;
        return this;
    }

    /**
     * description: 图片类型可选项
     */
    public enum Type {
        RECT,
        CIRCLE,
        CIRCLE_WITH_BORDER,
        /**
         * Only CENTER_INSIDE changes the scaling. RECT, like a null type, ends up with centerCrop.
         */
        CENTER_INSIDE
    }

    /** The picture shown while loading and on failure. */
    public ImageOptions setDefaultImage(int image) {
        // Sets one drawable as both the placeholder and the error image.
        setPlaceholder(image);
        return setError(image);
    }
}
