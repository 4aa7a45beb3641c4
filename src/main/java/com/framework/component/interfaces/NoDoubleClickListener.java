/*
 * Click listener that drops repeated clicks. A click reaches onNoDoubleClick only when more than
 * 300 ms have passed since the last accepted click. One listener shared by several views applies a
 * single interval to all of them.
 */
package com.framework.component.interfaces;

import android.view.View;

import java.util.Calendar;

/**
 * 防止多次触发OnClick
 * 本类已支持多个控件切换使用
 *
 */
@Deprecated
public abstract class NoDoubleClickListener implements View.OnClickListener{

    public static final int MIN_CLICK_INTERVAL = 300;

    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;

    /**
     * 如果需要处理点击事件，重写onNoDoubleClick()即可
     * @param view
     */
    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        //判断多次点击
        if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            // Only accepted clicks update the time. Example: accepted at 1000, a click at 1250 is
            // dropped (250 is not above 300), and one at 1301 passes.
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
