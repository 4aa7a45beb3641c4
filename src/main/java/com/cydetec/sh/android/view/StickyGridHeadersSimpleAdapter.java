/*
 * Adapter contract for sticky grid headers: besides the ListAdapter methods, it maps each item
 * position to a header id and builds a header view for a position.
 */
package com.cydetec.sh.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

	long getHeaderId(int position);

	View getHeaderView(int position, View headerView, ViewGroup parent);
}
