/*
 * Drives a looping image carousel of HouseImageInfo photos. getCount returns 10000 times the list
 * size, and each page maps back to a photo by taking its position modulo the list size. A single
 * photo gives one page, so nothing cycles. Tapping any photo opens ViewPagerActivity with the
 * whole list and the index of the photo currently shown, using request code 36.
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
 * viewpager适配器
 */
public class MyPagerAdapter extends PagerAdapter implements View.OnClickListener {

	private List<HouseImageInfo> mList;

	ViewPager pager;

	private ImageView image;
	private Activity activity;

	int value = 0;

	public MyPagerAdapter(List<HouseImageInfo> data, Activity activity, ViewPager mVpPhotos) {
		this.mList = data;
		this.activity = activity;
		this.pager = mVpPhotos;
	}

	@Override
	public int getCount() {
		// Example: 3 photos give 30000 pages, and page 7 shows photo 7 % 3 = 1; an empty list
		// gives 0 pages.
		if (mList.size() != 1) {
			return mList.size() * 10000;
		} else {
			return 1;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

	int index = 0;

	@SuppressLint("NewApi")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		index = position - 1;

		image = (ImageView) UIUtils.inflateView(R.layout.item_viewpager).findViewById(R.id.item_iv);

		// 从布局中取出图片控件
		ViewGroup group = (ViewGroup) image.getParent();
		// The inflated ImageView is detached from its layout parent because a view can have only
		// one parent; container.addView would throw otherwise.
		group.removeAllViews();

		// Maps the large page position onto a real list index.
		value = position % mList.size();

		Utils.setImage(image, mList.get(value).fullPhotoUrl);

		image.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(image);

		image.setOnClickListener(this);

		return image;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if (!Utils.isFastClick()) {
			Intent intent = new Intent(UIUtils.getContext(), ViewPagerActivity.class);
			// Reads the pager's current page rather than the tapped view, then wraps it into list
			// range; the length check avoids a modulo by zero.
			int index = pager.getCurrentItem();
			int lenght = mList.size();
			if (lenght > 0) {
				index = index % lenght;
			}
			intent.putExtra("index", index);
			Bundle bundle = new Bundle();
			// The cast succeeds only if the list implementation is Serializable.
			bundle.putSerializable("picList", (Serializable) mList);
			intent.putExtras(bundle);

			// Request code 36 lets the calling activity recognise this result in onActivityResult.
			activity.startActivityForResult(intent, 36);
		}
	}


}
