/*
 * Base for pagers whose pages are plain views. Subclasses create each page view, and the final
 * instantiate, destroy and match methods add it to the container, remove it, and compare it with
 * the key object. notifyDataSetChanged calls an optional listener before the pager refreshes.
 */
package com.torneza.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class MyPagerViewAdapter extends PagerAdapter {

    static final int APPEND_INDEX = -1;
    private MyPagerViewAdapter$DataChangeListener dataChangeListener;

    public MyPagerViewAdapter$DataChangeListener getDataChangeListener() {
        return dataChangeListener;
    }

    public void setDataChangeListener(MyPagerViewAdapter$DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    @Override
    public void notifyDataSetChanged() {
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged();
        }
        super.notifyDataSetChanged();
    }

    public abstract int getPageCount();

    public abstract View createPageView(int position, ViewGroup container);

    public abstract void setEnabledState(boolean state);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View personLayout = createPageView(position, container);
        // Each page is added at full width and content height.
        container.addView(personLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return personLayout;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // This identity test works because instantiateItem returns the page view itself as the
        // key.
        return (view == object);
    }

    public int getDefaultPageCount() {
        return 1;
    }

    /**
     * 默认是相同的type
     */
    public int getPageType(int position) {
        return 0;
    }
}
