/*
 * Black full-screen overlay that slides a photo-height VideoPageLayout between the top edge and a
 * vertically centred position. setScreenHeight has to be called first to compute bottomOffset.
 * show() moves the strip from the top down to the centre and then hides it, while toggle() moves
 * it from the centre up to the top. The listener gets onHidden after the downward move and onShown
 * after the upward one.
 */
package com.framework.component.module.secondhand.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.util.ResourceUtil;
import com.framework.component.video.VideoPageLayout;
import com.cydetec.sh.android.R;

public class SecondHandDetailAnimView extends RelativeLayout {
    private int photoHeight;
    /**
     * Top end of both animations; it stays 0, so the strip finishes flush with the top.
     */
    private int topOffset = 0;
    /**
     * Centred position of the strip; it is 0 until setScreenHeight is called.
     */
    private int bottomOffset;
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;

    private VideoPageLayout videoPageLayout;
    private AnimationListener animationListener;

    public SecondHandDetailAnimView(Context context) {
        this(context, null);
    }

    public SecondHandDetailAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondHandDetailAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_secondhand_detail_anim, this);
        setBackgroundColor(ResourceUtil.getColor2(R.color.black, null));
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoPageLayout = new VideoPageLayout(context);
        // The strip's height comes from a dimension resource and also feeds the bottomOffset
        // calculation.
        photoHeight = ResourceUtil.getDimenPixelSize(R.dimen.secondhouse_photo_height, null);
        videoPageLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                photoHeight));
        addView(videoPageLayout);
    }

    public void setPhotoUrl(String photoUrl) {
        videoPageLayout.setPhotoUrl(photoUrl);
    }

    public void show() {
        createShowAnimator();
        showAnimator.start();
    }


    /**
     * Starts a fresh upward animation when none is running. If one is running, end() jumps it to
     * the top at once, which still fires onAnimationEnd and therefore onShown.
     */
    public void toggle() {
        if (hideAnimator == null || !hideAnimator.isStarted()) {
            createHideAnimator();
            hideAnimator.start();
        } else {
            hideAnimator.end();
        }
    }

    private void createHideAnimator() {
        if (hideAnimator != null) {
            LogUtil.logDebugFormat("bottomLine:%d", bottomOffset);
        }
        // Rebuilt on every call, so it always starts from the current bottomOffset.
        hideAnimator =
                ObjectAnimator.ofFloat(videoPageLayout, "translationY", bottomOffset, topOffset);
        hideAnimator.setDuration(400);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                videoPageLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                clearAnimation();
                if (animationListener != null) {
                    animationListener.onShown();
                }
            }

        });
    }

    private void createShowAnimator() {
        // The animator is built only once; its values are refreshed with the current bottomOffset
        // on every show.
        if (showAnimator == null) {
            LogUtil.logDebugFormat("bottomLine:%d", bottomOffset);
            showAnimator = ObjectAnimator
                    .ofFloat(videoPageLayout, "translationY", topOffset, bottomOffset);
            showAnimator.setDuration(400);
            // end() runs before the listener is attached, so it does not fire the GONE and
            // onHidden callbacks.
            showAnimator.end();
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    videoPageLayout.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clearAnimation();
                    // Hides the strip once it reaches the centre; either animation makes it
                    // visible again when it starts.
                    videoPageLayout.setVisibility(GONE);
                    if (animationListener != null) {
                        animationListener.onHidden();
                    }
                }
            });
        }
        showAnimator.setFloatValues(topOffset, bottomOffset);
    }

    /**
     * Centres the strip vertically: a 1920-pixel screen with a 600-pixel photo gives 960 - 300 =
     * 660.
     */
    public void setScreenHeight(int screenHeight) {
        bottomOffset = screenHeight / 2 - photoHeight / 2;
    }

    /**
     * False while bottomOffset is 0, either before setScreenHeight or when half the screen height
     * equals half the photo height.
     */
    public boolean hasBottomOffset() {
        return bottomOffset != 0;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    public interface AnimationListener {
        void onShown();

        void onHidden();
    }
}
