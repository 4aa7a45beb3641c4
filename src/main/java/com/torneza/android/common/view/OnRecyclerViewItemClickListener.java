/*
 * A click callback with the clicked view and a string; the default does nothing.
 */
package com.torneza.android.common.view;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    default void onItemClick(View view, String value) {
    }
}
