/*
 * Fades a view out and sets it to GONE once the fade ends, with a default duration of 400 ms.
 */
package com.utils;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.framework.component.video.SimpleAnimationListener;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;

/**
 * 淡出并隐藏 View 的动画工具
 */
@SuppressWarnings("unused")
public class LAnimationUtils {

    /**
     * Private, so the class is only used through its static methods.
     */
    private LAnimationUtils () {
    }

    public static void fadeOut(final View view) {
        fadeOut(view, 400);
    }

    public static void fadeOut(final View view, long duration) {
        final Animation fadeAnimation = AnimationUtils.loadAnimation(AppApplication.getInstance(), R.anim.alpha_1_0_300);
        // Overrides whatever duration the loaded alpha resource declares, so the caller's value is
        // the one that runs.
        fadeAnimation.setDuration(duration);
        fadeAnimation.setInterpolator(new AccelerateInterpolator());
        fadeAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
            }
        });
        // Posting starts the fade from the view's own message queue rather than inside the
        // caller's current call.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(fadeAnimation);
            }
        });
    }
}
