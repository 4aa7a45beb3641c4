package com.torneza.android.common.widget.base;

/**
 * Long click on a row of a {@link BaseRVAdapter}: the row's item, its position and its view type.
 */
public interface OnRVItemLongClickListener<T> {
    void onItemLongClick(T item, int position, int viewType);
}
