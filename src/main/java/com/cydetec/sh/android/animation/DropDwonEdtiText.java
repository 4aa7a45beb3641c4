/*
 * Animates a TextView's height between a collapsed four-line size and its full line count. The
 * height is worked out in dp and converted to px on each frame. setCusHeight must be called before
 * the animation starts to fill in both heights, and setDown flips the direction for the next run.
 */
package com.cydetec.sh.android.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.cydetec.sh.android.utils.UIUtils;

/**
 *下拉展开/收起文本的动画类
 * 需先调用setCusHeight()来刷新所需要目的高度
 */

public class DropDwonEdtiText extends Animation {
    private int startHight;
    private int endHight;
    private TextView targetView;
    private boolean isDown;//是否下移
    private int LINE_NUM_MIX = 4;//收起时显示的行数
    private final int TEXT_HEIGHT = 17;//文本高度baseDP,转换成PX进行设置
    private int animationTime;

    public DropDwonEdtiText(TextView targetView, int animationTime, boolean isDown) {
        this.targetView = targetView;
        this.animationTime = animationTime;
        this.isDown = isDown;
        setDuration(animationTime);
    }

    /**
     * 拿到起始时的高度和结束时的高度
     */
    public void setCusHeight() {
        // Collapsed height is 4 × 17 = 68 dp. A ten-line text gives an end height of 170 dp.
        startHight = LINE_NUM_MIX * TEXT_HEIGHT;
        // getLineCount returns 0 before the TextView has been laid out, which would make the end
        // height 0.
        endHight = targetView.getLineCount() * TEXT_HEIGHT;

    }

    public boolean getDown() {
        return isDown;
    }

    public boolean setDown() {
        // Flips the direction and returns the new value.
        return isDown = !isDown;
    }

    /**
     * @param interpolatedTime 过渡百分比
     * @param t
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int myHight;
        if (isDown) {
            //interpolatedTime从0-1表示下拉展现之内的某一帧
            myHight = (int) (startHight + (endHight - startHight) * (interpolatedTime));
        } else {
            //缩回时以最大高度为起始
            myHight = (int) (startHight + (endHight - startHight) * (1 - interpolatedTime));
        }
        // The layout params are changed in place, so requestLayout is needed for the new pixel
        // height to take effect.
        targetView.getLayoutParams().height = UIUtils.dp2px(myHight);
        targetView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework this animation changes the view's size, not just how
        // it is drawn.
        return true;
    }
}
