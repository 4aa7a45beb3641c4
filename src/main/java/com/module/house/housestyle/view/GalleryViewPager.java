/*
 * A ViewPager that turns a short tap on a partly visible neighbouring page into a page change and
 * suppresses the edge glow. It reads the pager's private edge-effect fields by reflection once at
 * construction, then finishes them and sizes them to zero on every scroll frame. On each up event
 * it compares the up position with the down position. If both axes stay within 10 px, it finds the
 * child under the finger in screen coordinates and selects the page stored in that child's Integer
 * tag.
 */
package com.module.house.housestyle.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 重写 ViewPager <br/>
 * 同时删除了Edge效果
 */
public class GalleryViewPager extends ViewPager {

    /**
     * Movement limit in pixels on each axis for a down and up pair to count as a tap.
     */
    private static final float TOUCH_SLOP = 10f;

    private EdgeEffectCompat leftEdge;

    private EdgeEffectCompat rightEdge;

    private float downX;

    private float downY;

    public GalleryViewPager(Context context) {
        super(context);
        initEdgeEffects(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEdgeEffects(context);
    }

    private void initEdgeEffects(Context context) {
        fetchEdgeEffects();
    }

    //删除左右边缘上的蒙层
    private void fetchEdgeEffects() {
        try {
            // If either field is absent, getDeclaredField throws and both edges stay null, so
            // onPageScrolled skips the suppression.
            Field leftEdgeField = ViewPager.class.getDeclaredField("mLeftEdge");
            Field rightEdgeField = ViewPager.class.getDeclaredField("mRightEdge");
            if (leftEdgeField != null && rightEdgeField != null) {
                leftEdgeField.setAccessible(true);
                rightEdgeField.setAccessible(true);
                leftEdge = (EdgeEffectCompat) leftEdgeField.get(this);
                rightEdge = (EdgeEffectCompat) rightEdgeField.get(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        // Runs before the pager's own scroll handling on each frame, so any glow the pager has
        // started is finished and given zero size.
        if (leftEdge != null && rightEdge != null) {
            leftEdge.finish();
            rightEdge.finish();
            leftEdge.setSize(0, 0);
            rightEdge.setSize(0, 0);
        }

        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //检测到位移依然 Touch的项目的逻辑处理
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX = event.getX();
            float upY = event.getY();
            // A drag beyond the slop on either axis is left entirely to the pager.
            if (Math.abs(upX - downX) > TOUCH_SLOP || Math.abs(upY - downY) > TOUCH_SLOP) {
                return super.dispatchTouchEvent(event);
            }

            View touchedView = findTouchedChild(event);
            if (null != touchedView) {
                // Tags must be Integer page positions, as LabelAdapter sets them; after any page
                // change the event still goes on to the pager.
                int touchedViewPosition = (Integer) touchedView.getTag();
                int currentPosition = getCurrentItem();
                if (currentPosition != touchedViewPosition) {
                    setCurrentItem(touchedViewPosition);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 找到 Touch的项目 View
     */
    private View findTouchedChild(MotionEvent event) {
        int childCount = getChildCount();
        int currentPosition = getCurrentItem();
        int[] position = new int[2];
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int childPosition = (Integer) childView.getTag();
            childView.getLocationOnScreen(position);
            int left = position[0];
            int top = position[1];
            int right = position[0] + childView.getWidth();
            int bottom = position[1] + childView.getHeight();
            // The hit box is shifted horizontally according to where the child sits relative to
            // the current page. For a 100 px wide child, an earlier page's box moves 30 px left,
            // the current page's left edge moves 20 px right, and a later page's box moves 10 px
            // left.
            if (childPosition < currentPosition) {
                right = (int) (right - (childView.getWidth() * (1 + 0.6f - 1.2f) * 0.5 + childView.getWidth() * Math.abs(-0.20000005f) * 0.5));
                left = (int) (left - (childView.getWidth() * (1 + 0.6f - 1.2f) * 0.5 + childView.getWidth() * Math.abs(-0.20000005f) * 0.5));
            } else if (childPosition == currentPosition) {
                left = (int) (left + childView.getWidth() * Math.abs(-0.20000005f));
            } else if (childPosition > currentPosition) {
                right = (int) (right - childView.getWidth() * Math.abs(-0.20000005f) * 0.5);
                left = (int) (left - childView.getWidth() * Math.abs(-0.20000005f) * 0.5);
            }
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            // Strict bounds in raw screen coordinates; the first child in child order whose box
            // contains the point wins.
            if (rawX > left && rawX < right && rawY > top && rawY < bottom) {
                return childView;
            }
        }
        return null;
    }

}
