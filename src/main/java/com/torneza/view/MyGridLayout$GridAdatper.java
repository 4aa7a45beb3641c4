/*
 * Tells MyGridLayout how many cells it has and the view for each one.
 */
package com.torneza.view;

import android.view.View;

/** Supplies MyGridLayout's cells. */
public interface MyGridLayout$GridAdatper {
    int getCount();

    View getView(int position);
}
