/*
 * Feeds a ViewPager with house photos and opens a full-screen viewer on tap. The page count is the
 * photo count times 100000. Each page position is reduced modulo the photo count, so the photos
 * repeat as the pager is swiped. A tap sends the full photo list and the current photo index to
 * ViewPagerActivity through startActivityForResult.
 */
package com.cydetec.sh.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ViewPagerActivity;
import com.cydetec.sh.android.bean.HouseImageInfo;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * 图片详情页适配器
 */
public class ImageViewPagerAdapter extends PagerAdapter implements
        View.OnClickListener {
    private List<HouseImageInfo> mList;
    private ImageView image;
    private ViewPager pager;
    private Activity activity;

    public ImageViewPagerAdapter(List<HouseImageInfo> mList, ViewPager pager,
            Activity activity) {
        this.mList = mList;
        this.pager = pager;
        this.activity = activity;
    }

    @Override
    public int getCount() {

        // For example, 3 photos give 300000 pages.
        return mList.size() * 100000;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    int value = 0;

    @SuppressLint("NewApi")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = UIUtils.inflateView(R.layout.item_viewpager);
        // The next line detaches the image from its inflated layout so it can be added straight to
        // the pager container. The image itself is returned as the page object.
        image = (ImageView) view.findViewById(R.id.item_iv);
        ((ViewGroup) image.getParent()).removeAllViews();
        // Maps the page to a photo: with 3 photos, page 7 shows photo 1.
        value = position % mList.size();
        Utils.setImage(image, mList.get(value).fullPhotoUrl);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(image);
        image.setOnClickListener(this);
        return image;

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Ignores taps that Utils.isFastClick flags, so quick repeated taps do not open several
        // viewers.
        if (!Utils.isFastClick()) {
            Intent intent = new Intent(UIUtils.getContext(), ViewPagerActivity.class);
            int position = pager.getCurrentItem();
            int index = mList.size();
            // Uses the pager's current page rather than the tapped view, with the same modulo as
            // instantiateItem. The size check avoids a division by zero when the list is empty.
            intent.putExtra("index", (index > 0) ? (position % index) : position);
            Bundle args = new Bundle();
            // The list is sent as a Serializable, so its runtime type must implement Serializable
            // or the cast fails.
            args.putSerializable("picList", (Serializable) mList);
            intent.putExtras(args);
            activity.startActivityForResult(intent, 36);
        }
    }

}
