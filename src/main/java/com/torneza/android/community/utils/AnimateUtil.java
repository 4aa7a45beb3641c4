package com.torneza.android.community.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Small view animations of the community pages: the like icon's pop and the bottom dialog that
 * slides up over the bottom bar; on the map screens, the house list panel that fades in with its
 * filter bar dropping below the title, and a title bar dropping in from the top.
 */
public class AnimateUtil {
    private static final long DURATION = 300;

    /** Pops the icon: it grows and springs back. */
    public static void startAnimation(ImageView view) {
        ScaleAnimation scale = new ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(DURATION / 2);
        scale.setRepeatCount(1);
        scale.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scale);
    }

    /** Plays the icon's frame animation when it has one, else pops it. */
    public static void playAnimation(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable frames = (AnimationDrawable) drawable;
            frames.stop();
            frames.start();
        } else {
            startAnimation(view);
        }
    }

    /** Slides the panel up from the bottom and hides the bar's shadow under it. */
    public static void showWithAnim(LinearLayout panel, View shadow) {
        panel.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        panel.startAnimation(set);
        if (shadow != null) {
            shadow.setVisibility(View.GONE);
        }
    }

    /** Slides the panel back down, then hides it and shows the bar's shadow again. */
    public static void hideWithAnim(final LinearLayout panel, final View shadow) {
        TranslateAnimation down = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        down.setDuration(DURATION);
        down.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                panel.setVisibility(View.GONE);
                if (shadow != null) {
                    shadow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        panel.startAnimation(down);
    }

    /** Shows the view, sliding it down from above its own top edge. */
    public static void showFromTop(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation drop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        drop.setDuration(DURATION);
        view.startAnimation(drop);
    }

    /** Fades the panel in and drops its option bar in from the top. */
    public static void showPanel(View panel, View option) {
        panel.setVisibility(View.VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(DURATION);
        panel.startAnimation(fade);
        if (option != null) {
            showFromTop(option);
        }
    }

    /** Slides the view up out of sight, then hides it. */
    public static void collapse(final View view) {
        TranslateAnimation up = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        up.setDuration(DURATION);
        up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(up);
    }
}
