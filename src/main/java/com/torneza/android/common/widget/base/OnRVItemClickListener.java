package com.torneza.android.common.widget.base;

/**
 * Click on a row of a {@link BaseRVAdapter}: the row's item, its position and its view type.
 */
public interface OnRVItemClickListener<T> {
    void onItemClick(T item, int position, int viewType);
}
