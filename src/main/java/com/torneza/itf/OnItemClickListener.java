package com.torneza.itf;

import android.view.View;

/** Tap on row position holding item; view is the tapped view. */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item, View view);
}
