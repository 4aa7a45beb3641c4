package com.torneza.android.homepage.util;

import android.text.TextUtils;
import android.widget.TextView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.IntProperty;

public class MyAnimationUtils {
    /** The number a text view shows. */
    private static final IntProperty<TextView> NUMBER = new IntProperty<TextView>("number") {
        @Override
        public void setValue(TextView textView, int value) {
            textView.setText(String.valueOf(value));
        }

        @Override
        public Integer get(TextView textView) {
            CharSequence text = textView.getText();
            return TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text) ? 0 : Integer.valueOf(text.toString());
        }
    };

    /** Counts the view's number from one value to the other over the duration (ms), once started. */
    public static ObjectAnimator createNumberAnimator(int from, int to, int duration, TextView textView) {
        ObjectAnimator animator = ObjectAnimator.ofInt(textView, NUMBER, from, to);
        animator.setDuration(duration);
        return animator;
    }
}
