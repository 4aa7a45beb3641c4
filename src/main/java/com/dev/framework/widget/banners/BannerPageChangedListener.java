package com.dev.framework.widget.banners;

/**
 * 轮播页切换事件监听
 *
 */

public interface BannerPageChangedListener {

    /**
     * 切换页(选中新页时调用)
     *
     * @param position 选中页取模后的真实位置
     */
    public void onPageChanged(int position);
}
