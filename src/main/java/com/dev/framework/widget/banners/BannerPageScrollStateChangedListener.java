package com.dev.framework.widget.banners;

/**
 * 轮播页面滑动状态改变事件监听
 *
 */

public interface BannerPageScrollStateChangedListener {

    /**
     * 滑动事件改变状态
     *
     * @param state {@link ViewPager#SCROLL_STATE_IDLE},{@link ViewPager#SCROLL_STATE_DRAGGING},{@link ViewPager#SCROLL_STATE_SETTLING}
     */
    public void onScrollStateChanged(int state);
}
