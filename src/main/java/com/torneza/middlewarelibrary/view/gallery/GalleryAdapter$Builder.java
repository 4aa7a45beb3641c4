/*
 * Builds a new GalleryAdapter by copying settings into its fields after the no-argument
 * constructor. Each setter stores one value and returns the builder for chaining. The view-tap
 * listener is not set through the builder; build() copies it from the adapter passed to the
 * constructor.
 */
package com.torneza.middlewarelibrary.view.gallery;

import android.view.View;

import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoViewAttacher;

import java.util.List;

/**
 * Values left unset stay null in the built adapter.
 */
class GalleryAdapter$Builder {
    final GalleryAdapter adapter;
    private List<String> urls;
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private View.OnLongClickListener longClickListener;
    private ImageOptions imageOptions;
    private Runnable retryAction;

    /**
     * The adapter argument is read only for its view-tap listener when build() runs.
     */
    public GalleryAdapter$Builder(GalleryAdapter adapter, List urls) {
        this.adapter = adapter;
        retryAction = null;
        this.urls = urls;
    }

    public GalleryAdapter$Builder setPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
        return this;
    }

    public GalleryAdapter$Builder setLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    public GalleryAdapter$Builder setRetryAction(Runnable action) {
        retryAction = action;
        return this;
    }

    public GalleryAdapter$Builder setImageOptions(ImageOptions options) {
        imageOptions = options;
        return this;
    }

    /**
     * Each call creates a separate adapter, but the urls list and listeners are shared by
     * reference with every adapter built.
     */
    public GalleryAdapter build() {
        GalleryAdapter newAdapter = new GalleryAdapter();
        newAdapter.urls = this.urls;
        newAdapter.photoTapListener = this.photoTapListener;
        // The listener is read at build time, so a change to the source adapter afterwards does
        // not reach the built one.
        newAdapter.viewTapListener = this.adapter.viewTapListener;
        newAdapter.longClickListener = this.longClickListener;
        newAdapter.imageOptions = this.imageOptions;
        newAdapter.retryAction = this.retryAction;
        return newAdapter;
    }
}
