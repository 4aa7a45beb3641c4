/*
 * Animates a view's height between fixed dp sizes to expand or collapse a panel, in the direction
 * set by the expanded flag. toggleExpanded flips that flag so the same instance can be run the
 * other way.
 */
package com.cydetec.sh.android.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.cydetec.sh.android.utils.UIUtils;

/**
 * @explain 抽屉展开/收起的动画效果
 */
public class DropDownAnimation extends Animation {
    private View target;
    private boolean expanded;
    private int durationMs;

    public DropDownAnimation(View target, int durationMs, boolean expanded) {
        this.target = target;
        this.durationMs = durationMs;
        this.expanded = expanded;
        setDuration(durationMs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean toggleExpanded() {
        this.expanded = ! expanded;
        return expanded;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int length = 0;
        if (expanded) {
            // Grows from 183 dp toward 305 dp; at interpolatedTime 0.5 the length is 183+61=244
            // dp.
            length = (int)(183 + 122 *(interpolatedTime));
            target.getLayoutParams().height = UIUtils.dp2px(length) * 2;//设置高度方向的变化
        } else {
            // Shrinks from 295 dp toward 173 dp; at 0.5 the length is 173+61=234 dp.
            length = (int)(173 + 122 * (1 - interpolatedTime));
        }
        target.getLayoutParams().height = UIUtils.dp2px(length);
        // The new height takes effect only after a layout pass, so layout is requested on every
        // frame.
        target.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
