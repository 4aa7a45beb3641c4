package com.framework.component.module.splash.bean;

/**
 * Pixel size of an image; 0 when it is not known.
 */
public class BitmapSize {

    private int width;
    private int height;

    public BitmapSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
