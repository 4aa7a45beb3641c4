/*
 * Base adapter for a ViewPager that shows a list of PictureInfoBean pages, one page per list
 * entry. It does not create pages itself; subclasses supply instantiateItem, and the views they
 * return are the page objects. It tracks which page the pager has made primary and notifies an
 * optional listener when that page changes. Page state is not saved or restored.
 */
package com.torneza.middlewarelibrary.view.gallery;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;

import java.util.List;

/**
 * 基础的PagerAdapter
 */

public class BasePagerAdapter extends PagerAdapter {

    /**
     * Starts at -1 until the pager first calls setPrimaryItem, so a caller reading it before the
     * first layout gets -1 rather than a valid index.
     */
    protected int currentPosition = -1;
    protected final List<PictureInfoBean> pictures;
    protected final Context context;

    /**
     * Optional; a null listener means page changes are tracked but not reported.
     */
    protected BasePagerAdapter$OnItemChangeListener itemChangeListener;

    public BasePagerAdapter(Context context, List<PictureInfoBean> pictures) {
        this.pictures = pictures;
        this.context = context;
    }

    /**
     * 当前page 发生改变
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // 监听当前选择点的改变
        if (currentPosition != position) {
            // The pager calls setPrimaryItem repeatedly for the same page, so the listener fires
            // only when the index actually changes, for example from -1 to 0 on first show, then 0
            // to 1 after a swipe.
            currentPosition = position;
            if (itemChangeListener != null) {
                itemChangeListener.onItemChanged(currentPosition);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, so removing it from the container is all the cleanup
        // this adapter does.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches the page view against the object that instantiateItem returned, which is that
        // same view.
        return view.equals(object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across a configuration change.
        return null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    /**
     * Returns -1 before the first page has been made primary.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setItemChangeListener(BasePagerAdapter$OnItemChangeListener listener) {
        itemChangeListener = listener;
    }

}
