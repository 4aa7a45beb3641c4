/*
 * A vertical, horizontally centred layout that inflates a heart image and keeps a follow flag in
 * step with the heart's drawable. attend and toggleAttention switch to the selected icon and play
 * a short pulse. setAttentionUnselected cuts any running pulse short before it restores the normal
 * icon. Only the two set methods change the flag, so isAttended reflects whichever of them ran
 * last.
 */
package com.component.views.attention;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydetec.sh.android.R;

/**
 * 关注按钮
 */

public class HeartAttentionView extends LinearLayout {

    private ImageView heartImage;
    private AnimatorSet animatorSet;
    /**
     * Starts false without the icon being changed, so the shown icon comes from the inflated
     * layout until a set method runs.
     */
    private boolean attended = false;

    public HeartAttentionView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HeartAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null, 0);
    }

    public HeartAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with this view as root adds the layout's views as children, which findViewById
        // then searches.
        inflate(context, R.layout.layout_heart_attention, this);
        heartImage = (ImageView) findViewById(R.id.image_heart);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 关注，带有动画
     */
    public void attend() {
        setAttentionSelected();
        startHeartAnimation();
    }

    private void startHeartAnimation() {
        // Built once on the first call and reused. The keyframes 1.0, 1.3, 1.0, 1.2, 1.0 over 800
        // ms give two pulses that end at normal size.
        if (animatorSet == null) {
            //点击关注后心形放大效果
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(heartImage, "scaleX", 1.0f, 1.3f, 1.0f, 1.2f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(heartImage, "scaleY", 1f, 1.3f, 1.0f, 1.2f, 1.0f);
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(800);//时长
        }
        // A second attend during the pulse leaves the running set alone instead of restarting it.
        if (!animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    /**
     * 设置为已关注状态
     */
    public void setAttentionSelected() {
        heartImage.setImageResource(R.drawable.icon_tab_attention_s);
        attended = true;
    }

    /**
     * 设置为取消关注状态
     */
    public void setAttentionUnselected() {
        if (animatorSet != null && animatorSet.isRunning()) {
            // end() jumps the set to its final values, so the heart is left at scale 1.0 rather
            // than frozen mid-pulse.
            animatorSet.end();
        }
        heartImage.setImageResource(R.drawable.icon_tab_attention_n);
        attended = false;
    }

    /**
     * 切换选中状态。
     */
    public void toggleAttention() {
        if (attended) {
            setAttentionUnselected();
        } else {
            attend();
        }
    }

    /**
     * @return 是否处于关注状态
     */
    public boolean isAttended() {
        return attended;
    }
}
