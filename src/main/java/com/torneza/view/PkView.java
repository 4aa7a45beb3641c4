/*
 * Animates a small view along a quadratic Bézier curve from a start point to an end point, then
 * detaches it from its parent. Callers set the start point, which also places the view, then the
 * end point, then call startAnim. The view sizes itself to its background drawable.
 */
package com.torneza.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * The "add to compare" flourish: the view (its background) flies on an arc from the start point
 * to the end point, then removes itself from its parent.
 */
public class PkView extends View {

    /**
     * Both points are the caller's objects as passed in and are read on every frame, so changing
     * them mid-flight moves the path.
     */
    private Point start = new Point();
    private Point end = new Point();

    public PkView(Context context) {
        super(context);
    }

    public PkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartPosition(Point start) {
        this.start = start;
        setX(start.x);
        setY(start.y);
    }

    public void setEndPosition(Point end) {
        this.end = end;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no background the size falls back to the suggested minimum; a drawable with no
        // intrinsic size reports -1, which the max also lifts to the minimum.
        int w = getBackground() == null ? 0 : getBackground().getIntrinsicWidth();
        int h = getBackground() == null ? 0 : getBackground().getIntrinsicHeight();
        setMeasuredDimension(Math.max(w, getSuggestedMinimumWidth()), Math.max(h, getSuggestedMinimumHeight()));
    }

    public void startAnim() {
        // The control point sits midway across and 100dp above the higher endpoint (200dp halved),
        // so the path bows upward; e.g. start (0,800), end (400,200) and density 2 give control
        // (200,0), and at t=0.5 the view is at (200,250).
        final float controlX = (start.x + end.x) / 2f;
        final float controlY = Math.min(start.y, end.y) - 200 * getResources().getDisplayMetrics().density / 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float u = 1 - t;
                setX(u * u * start.x + 2 * u * t * controlX + t * t * end.x);
                setY(u * u * start.y + 2 * u * t * controlY + t * t * end.y);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal after the 600 ms run means each view plays only once.
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(PkView.this);
                }
            }
        });
        animator.start();
    }
}
