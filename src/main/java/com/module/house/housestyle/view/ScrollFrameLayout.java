/*
 * A FrameLayout whose content scroll is driven by a Scroller. smoothScrollTo, startFling and
 * flingFromCurrent start an animation, and computeScroll copies the scroller's current position
 * into scrollTo on each draw, posting another invalidate until the animation ends.
 */
package com.module.house.housestyle.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class ScrollFrameLayout extends FrameLayout {

    Scroller scroller;

    public ScrollFrameLayout(@NonNull Context context) {
        super(context);
        initScroller(context);
    }

    public ScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    private void initScroller(Context context) {
        scroller = new Scroller(context);
    }

    /**
     * Like {@link View#scrollBy}, but scroll smoothly instead of immediately.
     *
     * @param dx the number of pixels to scroll by on the X axis
     * @param dy the number of pixels to scroll by on the Y axis
     */
    public void smoothScrollTo(int dx, int dy) {
        // 设置mScroller的滚动偏移量
        int scrollX = scroller.getCurrX();
        int scrollY = scroller.getCurrY();

        // Starts from the scroller's last computed position rather than getScrollX, moving by dx
        // and dy over 400 ms.
        scroller.startScroll(scrollX, scrollY, dx, dy, 400);

        invalidate();// 这里必须调用invalidate()才能保证computeScroll()会被调用，否则不一定会刷新界面，看不到滚动效果
    }

    public Scroller getScroller() {
        return scroller;
    }

    public void awakenBars(int duration) {
        awakenScrollBars(duration);
        invalidate();
    }

    /**
     * Sets up the fling without invalidating, so it advances only once something triggers a draw.
     */
    public void startFling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY,
                minX, maxX,
                minY, maxY);

    }

    // View#computeScroll是空实现的,仅供ViewParent#computeScroll调用
    @Override
    public void computeScroll() {

        if (scroller.computeScrollOffset()) {//返回true,动画没有播放完–>滚动没完成
            // 这里调用View的scrollTo()完成实际的滚动,动画未播放完,则重复滚
            scrollTo(scroller.getCurrX(), scroller.getCurrY());

            // 这里必须调用invalidate()或postInvalidate()才能保证computeScroll()会被调用，否则不一定会刷新界面，看不到滚动效果
            postInvalidate();
        }

        super.computeScroll();
    }


    /**
     * Does nothing without children; the fling is horizontal only, starting at the current scrollX
     * and staying within 0 to maxX.
     */
    public void flingFromCurrent(int velocityX, int maxX) {
        if (getChildCount() > 0) {
            final int fromScrollX = getScrollX();
            final int fromScrollY = 0;
            final int minX = 0;
            final int minY = 0;
            final int maxY = 0;
            scroller.fling(fromScrollX, fromScrollY, velocityX, 0, minX, maxX, minY, maxY);
            // Shows the scroll bars for the fling's duration, and the invalidate in awakenBars
            // starts the computeScroll loop.
            awakenBars(scroller.getDuration());
        }
    }
}
