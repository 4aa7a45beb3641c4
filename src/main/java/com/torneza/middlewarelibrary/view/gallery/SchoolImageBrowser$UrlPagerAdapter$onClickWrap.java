/*
 * Forwards a photo tap to a replaceable inner listener, so the pages can be given this wrapper
 * once and their behaviour changed later.
 */
package com.torneza.middlewarelibrary.view.gallery;

import android.view.View;

import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoViewAttacher;

/**
 * click 事件封装，监听器可在item创建之后再设置
 */
class SchoolImageBrowser$UrlPagerAdapter$onClickWrap implements PhotoViewAttacher.OnPhotoTapListener {
    PhotoViewAttacher.OnPhotoTapListener listener;

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // With no inner listener the tap is ignored.
        if (listener != null) {
            listener.onPhotoTap(view, x, y);
        }
    }
}
