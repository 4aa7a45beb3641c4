/*
 * Scales each pager page by its distance from the centre, with the distance clamped to one page
 * either way.
 */
package com.module.house.housestyle.view;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.2f;
    public static final float MIN_SCALE = 0.6f;

    @Override
    public void transformPage(View view, float position) {
        // setScaleX只支持api 11以上

        //[-1,1]
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        float tempScale = position < 0 ? 1 + position : 1 - position;

        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        // Linear from 0.6 at one page away to 1.2 at the centre; at position 0.5 the scale is 0.5
        // * 0.6 + 0.6 = 0.9.
        float scaleValue = tempScale * slope + MIN_SCALE;
        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);
        if (Build.VERSION.SDK_INT < 19) { //SDK4.4
            //兼容SDK4.4之前版本
            view.getParent().requestLayout();
        }
    }
}
