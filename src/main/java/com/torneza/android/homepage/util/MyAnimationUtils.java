package com.torneza.android.homepage.util;

public class MyAnimationUtils {
    public static com.nineoldandroids.animation.ObjectAnimator createNumberAnimator(int p0, int p1, int p2, android.widget.TextView p3) {
        return null;
    }
}
