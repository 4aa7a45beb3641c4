/*
 * RelativeLayout that shows a list of PictureInfoBean pages in a ViewPager using a
 * UrlPagerAdapter. Each constructor inflates the layout and hides its viewGroup child. setPictures
 * must run before any listener setter, because those setters hand their listeners to the current
 * adapter. Each setPictures call replaces the adapter, so listeners have to be set again after it.
 */
package com.torneza.middlewarelibrary.view.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoViewAttacher;

import java.util.List;

public class SchoolImageBrowser extends RelativeLayout {
    private ViewPager viewPager;
    private SchoolImageBrowser$UrlPagerAdapter adapter;
    private List<PictureInfoBean> pictures;

    public SchoolImageBrowser(Context context) {
        super(context);
        initView();

    }

    public SchoolImageBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SchoolImageBrowser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    private void initView() {
        // Inflates view_image_browser directly into this layout, which provides the pager and
        // viewGroup children found below.
        View.inflate(getContext(), R.layout.view_image_browser, this);
        viewPager = (ViewPager) findViewById(R.id.pager);
        View groupView = findViewById(R.id.viewGroup);
        // The viewGroup child from the layout is hidden in every case.
        groupView.setVisibility(View.GONE);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setPictures(List<PictureInfoBean> pictures) {
        this.pictures = pictures;
        // A new adapter is created on each call, so listeners given to the old one are not carried
        // over.
        this.adapter = new SchoolImageBrowser$UrlPagerAdapter(getContext(), pictures);
        setAdapter(this.adapter);
    }

    public int getCurrentPosition() {
        // Gives -1 until the pager has shown a page, so getCurrentUrl called that early throws an
        // IndexOutOfBoundsException.
        return adapter.getCurrentPosition();
    }

    public String getCurrentUrl() {
        return pictures.get(getCurrentPosition()).getUrl();
    }

    /**
     * Throws NullPointerException if called before setPictures, since the adapter is still null.
     */
    public void setPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener tapListener) {
        this.adapter.setPhotoTapListener(tapListener);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.adapter.setLongClickListener(listener);
    }

    public void setViewTapListener(PhotoViewAttacher.OnViewTapListener tapListener) {
        this.adapter.setViewTapListener(tapListener);
    }

    private void setAdapter(SchoolImageBrowser$UrlPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

}
