package com.torneza.view.photoview;

import android.view.View;

/** Tap callbacks of a PhotoView. */
public final class PhotoViewAttacher {

    /** A tap on the photo; x and y are fractions (0..1) of the photo's width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        /** A tap on the view outside the photo. */
        default void onOutsidePhotoTap() {
        }
    }

    /** A tap anywhere on the view, in view pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private PhotoViewAttacher() {
    }
}
