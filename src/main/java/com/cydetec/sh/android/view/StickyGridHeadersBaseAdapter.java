package com.cydetec.sh.android.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter class for the StickGridHeaderView. In addition to the standard
 * ListAdapter methods this adapter also provides as abstract methods: * *
 * getCountForHeader(int position) - should return the count of items for the
 * given header position * {@link #getHeaderView(int, View, ViewGroup)} - should
 * return the view to be used as header.
 *
 */
public interface StickyGridHeadersBaseAdapter extends ListAdapter {

	/**
	 * Number of headers (sections) in the grid.
	 */
	int getHeaderCount();

	/**
	 * Number of items under the header at index header, for 0 <= header < getHeaderCount().
	 */
	int getCountForHeader(int header);

	/**
	 * Creates a view for a header item in the StickyGridHeadersGridView. These
	 * header views float like headers of sections in regular ListViews. To
	 * reuse header views for performance reasons you can use the
	 * <code>convertView</code> parameter.
	 * 
	 * @param position
	 *            the position of the section in the adapter, which is also the
	 *            position of the item this header is displayed above in the
	 *            GridView control.
	 * @param headerView
	 *            Either <code>null</code> or the result from a previous call to
	 *            getHeaderView By passing in the previously constructed
	 *            headerView you may avoid creating a new View object for every
	 *            call. You will likely need to clean up the old content by
	 *            obtaining references to any child views and setting the
	 *            correct data for them.
	 * @param parent
	 *            The parent ViewGroup the header will eventually be attached to
	 * @return the header view
	 */
	View getHeaderView(int position, View headerView, ViewGroup parent);
}
