package com.framework.component.city;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 类描述：粘性头部adapter
 */

public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * Get a View that displays the given section data for the data at the specified
     * position in the data set. You can either create a View manually or inflate it
     * from an XML layout file. When the View is inflated, the parent View (GridView,
     * ListView...) will apply layout parameters defined in the views XML layout
     * file.
     * <p/>
     * You can keep a reference to the returned View to store state or data for the
     * particular header.
     *
     * @param position    The position of the item within the adapter's data set
     *                    of the item whose header view we want.
     * @param convertView The old view to reuse, if possible. Note: You
     *                    should check that this view is non-null and of an
     *                    appropriate type before using. If it is not possible
     *                    to convert this view to display the correct data,
     *                    this method can create a new view.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Return the header view id.
     */
    long getHeaderId(int position);

}
