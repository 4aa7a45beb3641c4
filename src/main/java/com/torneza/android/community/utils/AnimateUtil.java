package com.torneza.android.community.utils;

public class AnimateUtil {
    public static void startAnimation(android.widget.ImageView p0) {
    }
    public static void playAnimation(android.widget.ImageView p0) {
    }
    public static void showWithAnim(android.widget.LinearLayout p0, android.view.View p1) {
    }
    public static void hideWithAnim(android.widget.LinearLayout p0, android.view.View p1) {
    }
}
