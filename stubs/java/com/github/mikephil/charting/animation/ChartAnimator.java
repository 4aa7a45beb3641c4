// Stand-in for MPAndroidChart's ChartAnimator (small working chart replacement): the share (0..1) of the data shown
// along x and y while a chart animates in.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Tracks the share (0 to 1) of the data shown along x and y while a chart animates in. Each frame
 * writes the eased phase and calls postInvalidate on the chart view given to the constructor,
 * where MPAndroidChart's animator reports frames to an update listener instead.
 */
public class ChartAnimator {

    private final View mChart;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(View chart) {
        mChart = chart;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void animateXY(int durationX, int durationY, Easing.EasingOption easing) {
        animate(durationX, true, easing);
        animate(durationY, false, easing);
    }

    public void animateX(int duration, Easing.EasingOption easing) {
        animate(duration, true, easing);
    }

    public void animateY(int duration, Easing.EasingOption easing) {
        animate(duration, false, easing);
    }

    private void animate(int duration, final boolean x, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = easing.apply((Float) animation.getAnimatedValue());
                if (x) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                mChart.postInvalidate();
            }
        });
        animator.start();
    }
}
