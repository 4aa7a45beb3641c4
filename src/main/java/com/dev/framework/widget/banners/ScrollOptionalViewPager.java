/*
 * A ViewPager whose swiping can be switched off. onInterceptTouchEvent defers to ViewPager only
 * while scrollable is true, and otherwise returns false so touches stay with the page children.
 */
package com.dev.framework.widget.banners;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollOptionalViewPager extends ViewPager {

    private boolean scrollable = true;

    public ScrollOptionalViewPager(Context context) {
        super(context);
    }

    public ScrollOptionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (scrollable) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return scrollable;
        }
        return scrollable;
    }

    /**
     * 设置是否可滑动
     *
     * @param scrollable 可滑动
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean getscrollable() {
        return scrollable;
    }
}
