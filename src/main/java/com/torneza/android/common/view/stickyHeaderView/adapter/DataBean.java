package com.torneza.android.common.view.stickyHeaderView.adapter;

/**
 * Base of the rows of a {@link StickyHeaderViewAdapter}. A row that {@link #shouldSticky()} stays
 * pinned at the top of the list while the rows after it scroll under it.
 */
public class DataBean implements IViewBinderProvider {

    /** The layout of the binder that draws this row; 0 when no binder is registered for it. */
    @Override
    public int getItemLayoutId(StickyHeaderViewAdapter adapter) {
        return 0;
    }

    public boolean shouldSticky() {
        return false;
    }
}
