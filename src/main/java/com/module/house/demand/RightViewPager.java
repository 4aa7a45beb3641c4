/*
 * Subclasses ViewPager to change three things: the page-settle speed, a per-child drawing offset,
 * and whether a drag is allowed. At construction, reflection swaps the pager's private scroller
 * for one with a fixed duration. getChildStaticTransformation shifts a child right by the view
 * width, cached in onSizeChanged, minus 16dp. On every move event, both touch hooks ask the
 * optional OnScrollEvent listener whether scrolling is enabled; if it is not, they swallow the
 * move and, when canShowTip is set, report it through onBlockedScroll.
 */
package com.module.house.demand;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.Scroller;

import com.cydetec.sh.android.utils.UIUtils;

import java.lang.reflect.Field;

public class RightViewPager extends ViewPager {
    /**
     * Reused for every child so the translation matrix can be built without allocating per draw.
     */
    private Camera camera;
    /**
     * Last width from onSizeChanged; stays 0 until the first size change, so any earlier
     * transformation offsets by minus 16dp.
     */
    private int width;
    /**
     * Gates only the onBlockedScroll notification; blocking itself happens whether or not this is
     * set.
     */
    private boolean canShowTip = false;

    /**
     * isScrollEnabled is polled on each ACTION_MOVE, so its answer can change mid-gesture.
     */
    public interface OnScrollEvent {
        boolean isScrollEnabled();  //是否可以滑动

        void onBlockedScroll();
    }

    /**
     * When null, no move is ever blocked and the pager behaves as a plain ViewPager.
     */
    OnScrollEvent scrollListener;

    public RightViewPager(Context context) {
        super(context);
        initScroller(context);
    }

    public RightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    /**
     * On any reflection failure the three catches leave ViewPager's own scroller in place, so
     * paging still works at the default speed.
     */
    private void initScroller(Context context) {
        camera = new Camera();
        try {
            // The field is read from ViewPager.class, not getClass(), because getDeclaredField
            // only sees fields declared on that exact class.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new ViewPagerScroller(getContext(), new DecelerateInterpolator()));
        } catch (NoSuchFieldException e) {
            // keep the default scroller
        } catch (IllegalArgumentException e) {
            // keep the default scroller
        } catch (IllegalAccessException e) {
            // keep the default scroller
        }
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        // Clearing first keeps a transformation left from an earlier child out of this one.
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        // save and restore bracket the translate so offsets do not pile up on the shared camera
        // across children.
        camera.save();
        final Matrix matrix = t.getMatrix();
        int delt = width - UIUtils.dp2px(16);
        camera.translate(delt, 0, 0);
        camera.getMatrix(matrix);
        camera.restore();

        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached before super so any code reached through super already sees the new width.
        width = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only moves are checked, so DOWN and UP still reach ViewPager and it can track and settle
        // a gesture normally.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (scrollListener != null && !scrollListener.isScrollEnabled()) {
                if (canShowTip) {
                    // Runs on every blocked move event, so a listener can be called many times
                    // during one drag.
                    scrollListener.onBlockedScroll();
                }
                // Returning false here leaves the event with the child rather than letting the
                // pager take over the drag.
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (scrollListener != null && !scrollListener.isScrollEnabled()) {
                if (canShowTip) {
                    scrollListener.onBlockedScroll();
                }
                // Returning false reports the move as unconsumed, so super never sees it and the
                // page does not follow the finger.
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setCanShowTip(boolean canShowTip) {
        this.canShowTip = canShowTip;
    }



    /**
     * 重写Scroller，控制滑动速度
     */

    public class ViewPagerScroller extends Scroller {

        /**
         * Fixed settle time in milliseconds, used for every scroll started through either
         * startScroll overload.
         */
        private int duration = 600;

        public ViewPagerScroller(Context context) {
            super(context);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    /**
     * Pass null to stop blocking moves.
     */
    public void setOnScrollEvent(OnScrollEvent listener) {
        this.scrollListener = listener;
    }
}
