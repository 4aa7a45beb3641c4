/*
 * Shows a tenement's pictures full-screen in a swipeable pager and keeps a "current/total" counter
 * in sync. onCreate reads the starting index and a TenementDetailBean from the launching Intent,
 * takes its picList, and hands it to SamplePagerAdapter. The adapter reports ten thousand times
 * the real count and maps each pager position back with a modulo, so paging appears to wrap
 * around. onPageSelected applies the same modulo to update the counter, and onBackPressed returns
 * the pager's current position to the caller with result code 64.
 */
package com.cydetec.sh.android.tenement.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;
import com.cydetec.sh.android.bean.HouseImageInfo;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.HackyViewPager;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ViewPagerActivity extends Activity implements ViewPager.OnPageChangeListener {

	private TextView photoTitle;
	private HackyViewPager photo;

	TextView viewGroup;
	private int position;
	private List<HouseImageInfo> list;

	private static final String ISLOCKED_ARG = "isLocked";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tenement_activity_viewpager);
		
		photoTitle = (TextView) findViewById(R.id.tv_photo);
		photo = (HackyViewPager) findViewById(R.id.photoview);
		viewGroup = (TextView) findViewById(R.id.point);
		
		Intent intent = getIntent();
		// The starting index defaults to 0 when the Intent has no "index" extra.
		position = intent.getIntExtra("index", 0);
		TenementDetailBean tenementDetailBean = (TenementDetailBean)intent.getExtras().getSerializable("mData");
		if (tenementDetailBean != null) {
			// list is only assigned when the bean is present.
			list = tenementDetailBean.picList;
		}
		SamplePagerAdapter adapter = new SamplePagerAdapter(list);
		photo.setAdapter(adapter);

		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
			photo.setLocked(isLocked);
		}

		// With several pictures the pager jumps to the index and the counter uses a modulo; e.g.
		// index 7 with 3 pictures gives 7 % 3 + 1 = 2, shown as "2/3". With one picture the pager
		// stays at 0 and index 0 shows "1/1".
		if (list.size() > 1) {
			photo.setCurrentItem(position);
			viewGroup.setText((position % list.size()) + 1 + "/" + list.size());
		} else {
			viewGroup.setText((position) + 1 + "/" + list.size());
		}
		photo.setOnPageChangeListener(this);
	}

	static class SamplePagerAdapter extends PagerAdapter {

		private static final int[] sDrawables = { R.drawable.bg, R.drawable.bg, };
		private ImageView image;
		private List<HouseImageInfo> mList;
		private int value = 0;
		public SamplePagerAdapter(List<HouseImageInfo> list) {
			mList = list;
		}

		/**
		 * With an empty list the count is 0, so no page is ever instantiated.
		 */
		@Override
		public int getCount() {
			// a large multiple of the real size lets the pager wrap around
			return mList.size()*10000;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoImage = new PhotoView(container.getContext());
			value = position % mList.size();
			Utils.setImage(photoImage, mList.get(value).getFullPhotoUrl());
			
			if (container.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				photoImage.setScaleType(ImageView.ScaleType.FIT_XY);
			}

			container.addView(photoImage, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

			return photoImage;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view returned by instantiateItem doubles as the page key, which is why
			// isViewFromObject compares the two by identity.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view1, Object object) {
			return view1 == object;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		
		// Same modulo as the adapter, so the counter names the picture actually on screen.
		int value = position % list.size();
		viewGroup.setText(value + 1 + "/" + list.size());
	}

	@Override
	public void onBackPressed() {
		Intent result = new Intent();
		// The raw pager position is returned, not reduced modulo the list size, so it can be as
		// large as size * 10000 - 1.
		result.putExtra("index", photo.getCurrentItem());
		setResult(64, result);
		finish();
	}
}
