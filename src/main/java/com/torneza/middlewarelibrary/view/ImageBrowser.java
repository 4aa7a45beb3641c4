package com.torneza.middlewarelibrary.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.torneza.middlewarelibrary.view.gallery.GalleryAdapter;
import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of pictures. The adapter may repeat its pages endlessly; the real number of pictures is
 * given with it, and the current index is the page modulo that number. It can advance by itself.
 */
public class ImageBrowser extends ViewPager {
    private static final long AUTO_SCROLL_MS = 3000;

    private int mCount;
    private boolean mAutoScroll;
    private List<String> mUrls = new ArrayList<String>();
    private PhotoViewAttacher.OnPhotoTapListener mPhotoTapListener;
    private PhotoViewAttacher.OnViewTapListener mViewTapListener;
    private OnLongClickListener mLongClickListener;

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            if (mAutoScroll && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                postDelayed(this, AUTO_SCROLL_MS);
            }
        }
    };

    public ImageBrowser(Context context) {
        super(context);
    }

    public ImageBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The adapter with the real number of pictures. */
    public void setAdapter(PagerAdapter adapter, int count) {
        mCount = count;
        setAdapter(adapter);
    }

    /** Shows the pictures, with the tap and long-press listeners set before. */
    public void setPictures(List<PictureInfoBean> pictures) {
        mUrls = new ArrayList<String>();
        for (PictureInfoBean picture : pictures) {
            mUrls.add(picture.getUrl());
        }
        final OnLongClickListener longClickListener = mLongClickListener;
        GalleryAdapter adapter = new GalleryAdapter(mUrls, mPhotoTapListener, mViewTapListener) {
            {
                this.longClickListener = longClickListener;
            }
        };
        setAdapter(adapter, mUrls.size());
    }

    public void setPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /** Long presses on the pictures. */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /** The index of the current picture among the real ones. */
    public int getCurrentIndex() {
        return mCount > 0 ? getCurrentItem() % mCount : getCurrentItem();
    }

    /** The URL of the picture shown, when set through setPictures. */
    public String getCurrentUrl() {
        return mUrls.isEmpty() ? null : mUrls.get(getCurrentIndex() % mUrls.size());
    }

    public void setAutoScroll(boolean autoScroll) {
        mAutoScroll = autoScroll;
        removeCallbacks(mAdvance);
        if (autoScroll) {
            postDelayed(mAdvance, AUTO_SCROLL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mAdvance);
        if (mAutoScroll) {
            postDelayed(mAdvance, AUTO_SCROLL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }

}
