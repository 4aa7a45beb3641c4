/*
 * Gives all three Animation.AnimationListener callbacks empty bodies, so a subclass overrides only
 * the callback it reacts to, such as onAnimationEnd.
 */
package me.sytebex.filterview.listener;

import android.view.animation.Animation;

/**
 * AnimationListener with empty callbacks; override the ones needed.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
