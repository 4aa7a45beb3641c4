package com.dev.framework.widget.banners;

import android.content.Context;
import android.widget.Scroller;

/**
 * The scroller Banner puts into its ViewPager so that a page change takes the banner's duration.
 */
public class BannerScroller extends Scroller {

    private int scrollDuration = 800;

    public BannerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
