/*
 * Pages through image URLs in a ViewPager as an endless loop. With two or more URLs it reports
 * Integer.MAX_VALUE pages and maps each page to a URL by position modulo size. Each page is a new
 * LLImageView, loaded at screen size or set to a default drawable when the URL is empty. Tapping a
 * page finishes the host activity.
 */
package com.cydetec.sh.android.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.ImageUtils;
import com.cydetec.sh.android.utils.StringUtils;

import java.util.ArrayList;

public class GalleryAdapter extends PagerAdapter {

    private Activity activity;
    private int currentIndex;
    private ArrayList<String> imageUrls = new ArrayList<>();

    public GalleryAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the given list itself. A null list would make getCount throw when it calls size.
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Returns 0 pages for no URLs and 1 for a single URL; otherwise the page count is huge, so
     * swiping in either direction seems never to end.
     */
    @Override public int getCount() {
        int count = 0;
        if (imageUrls.size() > 0) {
            if (imageUrls.size() == 1) {
                count = 1;
            } else {
                count = Integer.MAX_VALUE;
            }
        }
        return count;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        // Maps the virtual page to a URL index, so page 7 with 3 URLs uses index 1. The field
        // holds the page created most recently, not necessarily the one on screen.
        currentIndex = position % imageUrls.size();
        LLImageView imageView = new LLImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int[] size = ImageUtils.getScreenSize(activity);
        // Shows the default drawable when StringUtils.isAllEmpty reports the URL as empty.
        if (StringUtils.isAllEmpty(new String[]{imageUrls.get(currentIndex)})) {
            imageView.setImageRes(R.drawable.img_default);
        } else {
            // Loads at screen width and at screen height minus 200 pixels.
            imageView.loadUrlWithSize(imageUrls.get(currentIndex), size[0], size[1] - 200);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                activity.finish();
            }
        });

        return imageView;
    }
}
