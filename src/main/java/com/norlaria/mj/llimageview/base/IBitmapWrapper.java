/*
 * Handle over a loaded bitmap that manages its lifetime; display is the non-deprecated way to show
 * it, with reference handling included.
 */
package com.norlaria.mj.llimageview.base;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 对应bitmap资源，用于管理资源生命周期。
 */
public interface IBitmapWrapper {

    @Deprecated
    Bitmap getBitmap();

    @Deprecated
    void release();

    /**
     * 可以对ImageView进行显示层处理，一并进行引用资源管理
     */
    void display(ImageView view);
}
