/*
 * Detects soft-keyboard changes on each global layout pass by comparing the root view's height
 * with the window's visible frame, and reports changes of that height gap to a SoftKeyboardUtil
 * listener.
 */
package com.torneza.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final View rootView;
	final SoftKeyboardUtil.OnSoftKeyboardChangeListener listener;
	int mPreviousHeight;

	SoftKeyboardLayoutListener(View contentView,
			SoftKeyboardUtil.OnSoftKeyboardChangeListener listener) {
		rootView = contentView;
		this.listener = listener;
		mPreviousHeight = -1;
	}

	@Override
	public void onGlobalLayout() {
		// 获取当前根视图在屏幕上显示的大小
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		int visibleHeight = r.bottom - r.top;
		// 根视图和可见窗口的高度差
		int heightDiff = rootView.getHeight() - visibleHeight;

		// A report fires only when the gap differs from the last pass, starting from -1. The
		// keyboard counts as shown when at most 80% of the root height is visible.
		if (mPreviousHeight != heightDiff) {
			boolean isVisiable = true;
			if ((double) visibleHeight / (double) rootView.getHeight() > 0.80) {// 计算可视窗口高度与根视图高度的比值
				isVisiable = false;
			}
			listener.onSoftKeyboardChanged(heightDiff, isVisiable);
		}
		mPreviousHeight = heightDiff;// 将高度差缓存
	}
}
