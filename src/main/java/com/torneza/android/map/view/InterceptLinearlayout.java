/*
 * A LinearLayout that, while intercepting is on, takes a touch gesture away from its children once
 * the finger has moved more than 10 px vertically from where it went down. When intercepting is
 * off it never intercepts, and children keep every event.
 */
package com.torneza.android.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 地图筛选：只拦截竖直方向的滑动
 *
 */
public class InterceptLinearlayout extends LinearLayout {

	public void setIntercepting(boolean intercepting) {
		this.intercepting = intercepting;
	}
	
	private boolean intercepting;
	
	public InterceptLinearlayout(Context context) {
		super(context);
	}
	
	public InterceptLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public InterceptLinearlayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private float lastY;
	private float downY;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean 	flag = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (intercepting) {
				// Only vertical distance counts: down at y=100 and a move to y=112 gives 12, which
				// is more than 10, so the gesture is taken; any amount of horizontal movement
				// alone is not.
				if (Math.abs(downY - ev.getY()) > 10) {
					flag = intercepting;
				}
			}
			break;
		}
		return flag;
	}
}
