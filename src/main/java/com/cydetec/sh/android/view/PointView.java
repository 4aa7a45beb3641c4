/*
 * Indicator dot used by ImageBrowser. setSelected swaps the background of pointImage between two
 * drawables: index 0 when selected, index 1 otherwise.
 */
package com.cydetec.sh.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydetec.sh.android.R;

/**
 * 控件图片滚动时的小圆点
 */
public class PointView extends RelativeLayout {

	// 选中和未选中时的背景图片id
	private static final int[] backgroundIds = {
			R.drawable.homepage_icon_arrow,
			R.drawable.homepage_button_xuequfang_nor };
	// 小圆点的序号
	private int index;
	// 显示圆点背景的ImageView
	private ImageView pointImage;

	public PointView(Context context) {
		super(context);
		init();
	}

	public PointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PointView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
	}

	@Override
	public void setSelected(boolean isSelected) {
		// super.setSelected is not called, so the view's own selected state and drawable state
		// stay unchanged; only the background resource changes.
		if (isSelected) {
			pointImage.setBackgroundResource(backgroundIds[0]);
		} else {
			pointImage.setBackgroundResource(backgroundIds[1]);
		}
	}
}
