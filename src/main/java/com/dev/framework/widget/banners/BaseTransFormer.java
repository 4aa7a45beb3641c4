package com.dev.framework.widget.banners;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer of Banner: a subclass draws the transition in onTransform, as long as
 * canTransform allows; getDuration is the page change time it wants (0 keeps Banner's own).
 */
public abstract class BaseTransFormer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (canTransform()) {
            onTransform(page, position);
        }
    }

    protected abstract void onTransform(View view, float position);

    public abstract boolean canTransform();

    public int getDuration() {
        return 0;
    }
}
