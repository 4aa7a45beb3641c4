/*
 * Image pager built on a ViewPager with a row of PointView dots. It loops by starting the pager at
 * a large item offset and folding pager positions back to real pages with modulo. setAdapter
 * records the page count, adds one dot per page when there is more than one, then attaches the
 * adapter and this view as page listener. Finally it jumps to the offset. Scroll callbacks are
 * forwarded unchanged, while onPageSelected forwards the folded index and updates the dots.
 */
package com.cydetec.sh.android.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 简单的图片浏览控件，支持循环滚动
 */
public class ImageBrowser extends RelativeLayout implements ViewPager.OnPageChangeListener {

	//ViewPager用于图片滑动
	private ViewPager viewPager;
	//包含多个圆点的布局，用于放入圆点
	private ViewGroup pointContainer;
	//多个圆点构成的控件数组
	private PointView[] pointViews;
	// 当前的页码
	private int currentPosition;
	//页数
	private int pageCount;
	//外部的页面切换监听
	private ViewPager.OnPageChangeListener pageChangeListener;

	public ImageBrowser(Context context) {
		super(context);
		init();
	}

	public ImageBrowser(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImageBrowser(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
	}

	/**
	 * 得到当前的页码
	 */
	public final int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * 设置当前的页码
	 *
	 * @param currentPosition
	 *            指定要设置当前页的位置
	 */
	public final void setCurrentPosition(int currentPosition) {
		// With pageCount 4 and position 2 the pager jumps to item 40002, and 40002 % 4 = 2 maps
		// back in onPageSelected. ViewPager clamps the item to the adapter's count, so the adapter
		// must report that many items. With a single page no jump happens.
		this.currentPosition = currentPosition;
		// 设置当前的页码，即设置该页显示
		if (pageCount > 1)
			viewPager.setCurrentItem(pageCount * 10000 + this.currentPosition);
	}

	/**
	 * 设置适配器和页数，页数大于1时添加圆点并跳到当前页码
	 *
	 * @param adapter
	 * @param count
	 *            页数
	 */
	public final void setAdapter(PagerAdapter adapter, int count) {
		// A count of 0 or less is stored, but nothing else changes: no dots, no adapter and no
		// listener.
		this.pageCount = count;
		if (pageCount > 0) {
			// Clears dots left by an earlier setAdapter call so repeated calls do not stack them.
			pointContainer.removeAllViews();
			// 设置广告图下的圆点引导
			pointViews = new PointView[pageCount];
			//生成每一页的圆点
			if(1 < pageCount) {
				// Only the dot matching currentPosition starts selected.
				for (int i = 0; i < pageCount; i++) {
					pointViews[i] = new PointView(getContext());
					pointViews[i].setSelected(i == currentPosition);
					pointContainer.addView(pointViews[i]);
				}
			}
			// 给ViewPager设置适配器
			viewPager.setAdapter(adapter);
			// 监听页面切换
			viewPager.setOnPageChangeListener(this);
			if (pageCount > 1)
				viewPager.setCurrentItem(pageCount * 10000 + currentPosition);
		}
	}

	/**
	 * 扩展此控件的使用，方便在外部监听事件
	 */
	public final void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	public final void reset() {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		if (pageChangeListener != null)
			pageChangeListener.onPageScrollStateChanged(arg0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		if (pageChangeListener != null)
			pageChangeListener.onPageScrolled(arg0, arg1, arg2);
	}

	@Override
	public void onPageSelected(int arg0) {
		// Folds the raw pager position back to a real page. For example, 40005 with pageCount 4
		// gives 1.
		currentPosition = arg0 % pageCount;
		if(null != pageChangeListener) {
			// The external listener gets the folded index here, while onPageScrolled passes it raw
			// pager positions.
			pageChangeListener.onPageSelected(currentPosition);
		}
		if(0 < pageCount && null != pointViews) {
			for (int i = 0; i < pointViews.length; i++) {
				// Needed because with exactly one page the array is allocated but no dots are
				// created, so its single entry is null.
				if (null != pointViews[i])
					pointViews[i].setSelected(i == currentPosition);
			}
		}
	}
}
