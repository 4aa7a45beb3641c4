// Stand-in for MPAndroidChart's easing options (small working chart replacement): the curve of an animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear, EaseInOutCubic, EaseInOutQuart;

        float apply(float t) {
            if (this == Linear) {
                return t;
            }
            if (this == EaseInOutQuart) {
                return t < 0.5f ? 8 * t * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 4) / 2;
            }
            return t < 0.5f ? 4 * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 3) / 2;
        }
    }
}
