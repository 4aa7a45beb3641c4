/*
 * Pages through a list of image URLs, creating one zoomable photo view per page and loading its
 * image. With more than one URL the page count is one million, and each position maps to a URL by
 * position modulo the list size, so a long run of pages cycles through the list. A single URL
 * gives one page. Created views are also kept in imageViews by URL index, so getBitmap2 can read
 * back a loaded bitmap. Settings come either from the constructors or from GalleryAdapter$Builder.
 */
package com.torneza.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.view.photoview.PhotoView;
import com.torneza.view.photoview.PhotoViewAttacher;
import com.torneza.view.photoview.PhotoViewExt;

import java.util.List;

/**
 * 支持循环轮播图片。
 */
public class GalleryAdapter extends PagerAdapter {

    protected List<String> urls;
    protected View.OnLongClickListener longClickListener;
    protected PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    protected ImageOptions imageOptions;
    protected Runnable completeRunnable = null;
    /**
     * Keyed by URL index, not pager position, so a later page for the same URL replaces the
     * earlier entry.
     */
    protected SparseArray<ImageView> imageViews;
    protected PhotoViewAttacher.OnViewTapListener viewTapListener;

    public GalleryAdapter(){
    }

    public GalleryAdapter(List<String> data, PhotoViewAttacher.OnPhotoTapListener photoTapListener){
        // Uses a new ImageOptions by default and leaves the view tap listener null.
        this(data, photoTapListener, new ImageOptions());
    }

    public GalleryAdapter(List<String> data, PhotoViewAttacher.OnPhotoTapListener photoTapListener, PhotoViewAttacher.OnViewTapListener onViewTapListener){
        this(data, photoTapListener,new ImageOptions());
        this.viewTapListener = onViewTapListener;
    }

    public GalleryAdapter(List<String> data, PhotoViewAttacher.OnPhotoTapListener photoTapListener, ImageOptions imageOptions){
        imageViews = new SparseArray<ImageView>(getCount());
        this.urls = data;
        this.photoTapListener = photoTapListener;
        this.imageOptions = imageOptions;
    }

    @Override
    public int getCount() {
        // Examples: 3 URLs give 1000000 pages, and page 7 shows URL 7 % 3 = 1. A single URL gives
        // 1 page, and a null list gives 0.
        return urls != null ? urls.size() == 1 ? 1 :1000000 : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //position 可以一直向前滑。
        int index = position % urls.size();
        // A completion runnable selects PhotoViewExt, which takes the runnable in its constructor;
        // otherwise a plain PhotoView is used. Both branches attach the same non-null listeners.
        if (completeRunnable != null){
            PhotoViewExt iv = new PhotoViewExt(container.getContext(),completeRunnable);
            if ( viewTapListener != null ){
                iv.setOnViewTapListener(viewTapListener);
            }
            if (photoTapListener != null ){
                iv.setOnPhotoTapListener(photoTapListener);
            }

            if ( longClickListener != null ){
                iv.setOnLongClickListener(longClickListener);
            }
            // -1 is MATCH_PARENT for both width and height, so each page fills the pager.
            container.addView(iv,-1,-1);
            LJImageLoader.getInstance().loadUrlWithOptions(urls.get(position % urls.size()), iv, imageOptions);
            imageViews.put(index, iv);
            return iv;
        } else {
            PhotoView iv = new PhotoView(container.getContext());
            if (photoTapListener != null ){
                iv.setOnPhotoTapListener(photoTapListener);
            }

            if ( longClickListener != null ){
                iv.setOnLongClickListener(longClickListener);
            }

            if ( viewTapListener != null ){
                iv.setOnViewTapListener(viewTapListener);
            }

            container.addView(iv,-1 , -1);
            LJImageLoader.getInstance().loadUrlWithOptions(urls.get(position % urls.size()), iv, imageOptions);
            imageViews.put(index, iv);

            return iv;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        // Only removes the view. Its entry in imageViews stays, so getBitmap2 can still return its
        // bitmap.
        container.removeView((View) o);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the view itself, so identity decides the match.
        return view == o;
    }

    /**
     * position here is the URL index used as the imageViews key, not the pager position. The
     * method returns null when there is no view or no drawable, and the drawable must be a
     * BitmapDrawable for the cast to succeed.
     */
    public Bitmap getBitmap2(int position) {

        Bitmap bitmap = null;
        if (imageViews != null && position >= 0) {
            ImageView imageView = imageViews.get(position);
            if (imageView != null) {
                if (imageView.getDrawable() != null) {
                    bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                }
            }
        }
        return bitmap;
    }
}
