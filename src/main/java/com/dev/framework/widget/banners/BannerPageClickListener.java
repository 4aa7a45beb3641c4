package com.dev.framework.widget.banners;

/**
 * 轮播页点击事件监听
 *
 */

public interface BannerPageClickListener {

    /**
     * 点击页
     *
     * @param position 当前页取模后的真实位置
     */
    public void onPageClick(int position);
}
