package com.torneza.android.homepage.util;

import android.widget.TextView;
import com.nineoldandroids.animation.ObjectAnimator;

public class MyAnimationUtils {
    public static ObjectAnimator createNumberAnimator(int value, int value2, int value3, TextView textView) {
        return null;
    }
}
