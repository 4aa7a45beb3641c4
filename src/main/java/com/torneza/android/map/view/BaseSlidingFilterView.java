/*
 * Base for the filter panels that slide over the map, inflated from view_map_sliding_filter and
 * registered as a DrawerLayout listener. Every hook here has an empty body for subclasses to fill:
 * the drawer callbacks, confirm, show, hide, reset and refresh. setFilterData stores the
 * FilterBean before calling refreshView, so an overriding refreshView can read filterData. The
 * finish listener is only stored here, and calling it is left to subclasses.
 */
package com.torneza.android.map.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.map.model.FilterBean;
import com.torneza.android.map.listener.OnMapFilterFinishListener;
import com.torneza.android.secondhouse.view.BaseViewCard;

/**
 * 
 * 地图下滑筛选
 * 
 */
public abstract class BaseSlidingFilterView<T> 
	extends BaseViewCard<T> 
	implements DrawerLayout.DrawerListener {

	protected Context context;
	protected OnMapFilterFinishListener filterFinishListener;

	public void setFilterFinishListener(OnMapFilterFinishListener filterFinishListener) {
		this.filterFinishListener = filterFinishListener;
	}

	public BaseSlidingFilterView(Context context) {
		this(context, null);
	}

	public BaseSlidingFilterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseSlidingFilterView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Kept for subclasses, which get no other handle on the context from this class.
		this.context = context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_map_sliding_filter;
	}

	@Override
	protected void bindViews(View view) {
	}
	
	/**
	 * 筛选开始滑动
	 */
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
	}

	/**
	 * 筛选展开
	 */
	@Override
	public void onDrawerOpened(View drawerView) {
	}

	/**
	 * 筛选关闭
	 */
	@Override
	public void onDrawerClosed(View drawerView) {
	}

	/**
	 * 筛选状态改变
	 */
	@Override
	public void onDrawerStateChanged(int newState) {
	}
	
	/**
	 * 筛选确定
	 */
	public void onFilterConfirm() {
	}
	
	/**
	 * 显示筛选
	 */
	public void onFilterShow() {
	}
	
	/**
	 * 隐藏筛选
	 */
	public void onFilterHide() {
	}

	/** The map's filter, as loaded or cached for the channel. */
	protected FilterBean filterData;

	/**
	 * 设置筛选数据, then redraws the options
	 */
	public void setFilterData(FilterBean filterData) {
		this.filterData = filterData;
		// Assigning before refreshing matters: refreshView in a subclass reads filterData and
		// would otherwise see the previous value.
		refreshView();
	}

	/**
	 * 重置筛选项; views with options override it
	 */
	public void resetOptions() {
	}

	/**
	 * 刷新筛选项的显示; views with options override it
	 */
	public void refreshView() {
	}
}
