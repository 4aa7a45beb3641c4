/*
 * Collects gallery settings through chained setters that each return the builder. The settings are
 * the image URLs, tap and long-click listeners, image options and a completion runnable. build
 * copies them into a newly created GalleryAdapter rather than into the adapter passed to the
 * constructor, which is only kept in a field.
 */
package com.torneza.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.view.photoview.PhotoViewAttacher;

import java.util.List;

class GalleryAdapter$Builder {
        final GalleryAdapter adapter;
        private List<String> urls;
        private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
        private PhotoViewAttacher.OnViewTapListener viewTapListener;
        private View.OnLongClickListener longClickListener;
        private ImageOptions imageOptions;
        /**
         * While this stays null, the built adapter creates plain PhotoView pages instead of
         * PhotoViewExt.
         */
        private Runnable completeRunnable = null;
        private SparseArray<ImageView> imageViews;

        /**
         * The list is stored as given, not copied, so later changes to it show in the built
         * adapter.
         */
        public GalleryAdapter$Builder(GalleryAdapter adapter, List list){
            this.adapter = adapter;
            this.urls = list;
        }

        public GalleryAdapter$Builder setPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener photoTapListener) {
            this.photoTapListener = photoTapListener;
            return this;
        }

        public GalleryAdapter$Builder setLongClickListener(View.OnLongClickListener longClickListener) {
            this.longClickListener = longClickListener;
            return this;
        }

        public GalleryAdapter$Builder setCompleteRunnable(Runnable completeRunnable){
            this.completeRunnable = completeRunnable;
            return this;
        }

        public GalleryAdapter$Builder setImageOptions(ImageOptions options){
            imageOptions = options;
            return this;
        }

        /**
         * Any setting that was never given stays null in the adapter. For example, null
         * imageOptions are handed as they are to the image loader for every page.
         */
        public GalleryAdapter build() {
            GalleryAdapter adapter = new GalleryAdapter();
            adapter.urls = urls;
            adapter.photoTapListener = photoTapListener;
            adapter.viewTapListener = viewTapListener;
            adapter.longClickListener = longClickListener;
            adapter.imageOptions = imageOptions;
            adapter.completeRunnable = completeRunnable;
            // instantiateItem stores every page view here
            adapter.imageViews = new SparseArray<ImageView>();
            return adapter;
        }
    }
