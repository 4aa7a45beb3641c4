package com.torneza.android.common.view.stickyHeaderView.adapter;

/**
 * A row of a {@link StickyHeaderViewAdapter}: it names the layout whose {@link ViewBinder} draws it.
 */
public interface IViewBinderProvider {
    int getItemLayoutId(StickyHeaderViewAdapter adapter);
}
