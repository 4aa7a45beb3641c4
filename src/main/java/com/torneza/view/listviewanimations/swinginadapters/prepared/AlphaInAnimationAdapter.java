/*
 * An AnimationAdapter whose only animator fades a row's alpha from 0 to 1, with the base adapter's
 * duration and staggered delay.
 */
package com.torneza.view.listviewanimations.swinginadapters.prepared;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torneza.view.listviewanimations.swinginadapters.AnimationAdapter;

/** Rows fade in the first time they show. */
public class AlphaInAnimationAdapter extends AnimationAdapter {

    public AlphaInAnimationAdapter(BaseAdapter decorated) {
        super(decorated);
    }

    @Override
    public Animator[] getAnimators(ViewGroup parent, View view) {
        // The property name "alpha" makes ObjectAnimator drive the view's setAlpha.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
