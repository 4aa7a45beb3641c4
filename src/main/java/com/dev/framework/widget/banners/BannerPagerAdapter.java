/*
 * Base PagerAdapter for Banner pages: subclasses report the number of distinct pages and build
 * each page view, and this class maps pager positions onto them. In infinite mode getCount reports
 * maxCount, 100000 by default, and instantiateItem reduces the position modulo the real count
 * before calling createItemView. The click listener set by Banner is attached to each created page
 * view. Each page's view serves as its own key object and is removed again in destroyItem.
 */
package com.dev.framework.widget.banners;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class BannerPagerAdapter extends PagerAdapter {
    private int maxCount = 100000;

    public abstract int getRealCount();

    protected Context context;
    private boolean infinite;
    private View.OnClickListener itemClickListener;

    public BannerPagerAdapter(Context pContext) {
        this.context = pContext;
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        // Read on every call, so setInfinite and setMaxCount take effect the next time the pager
        // or Banner asks for the count.
        return infinite ? maxCount : realCount;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup pContainer, int pPosition) {
        if (infinite) {
            int realCount = getRealCount();
            if (pPosition == 0 || pPosition == 1 || realCount == 0)
                return null;
            // With 3 real pages, position 50001 becomes 50001 % 3 = 0, so far-apart raw positions
            // reuse the same real pages.
            pPosition %= getRealCount();
        }
        View view = createItemView(pContainer, pPosition);
        if (itemClickListener != null) {
            view.setOnClickListener(itemClickListener);
        }
        pContainer.addView(view);
        if (view == null) {
            throw new RuntimeException("instantiateBannerItem == null");
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int pPosition, Object view) {
        container.removeView((View) view);
    }

    protected abstract View createItemView(ViewGroup pContainer, int pPosition);

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected void onItemClick(View view) {
        itemClickListener.onClick(view);
    }

    /**
     * Hands a tap on a page built outside instantiateItem's own listener wiring (a page whose child
     * takes the touch) to the item click listener, when one is set.
     */
    protected void performItemClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(view);
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 设置是否为无限轮播
     *
     * @param infinite true 启用无限轮播
     */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

}
