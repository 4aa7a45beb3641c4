/*
 * Base for grid list adapters whose cells are square, sized so that the given number of columns,
 * with padding and spacing, fill the screen width.
 */
package com.torneza.android.homepage.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.android.simplebase.BaseListAdapterExt;
import com.torneza.middlewarelibrary.util.Tools;

public abstract class ComGridAdapter<T> extends BaseListAdapterExt<T> {
    private int itemWidth;
    private int itemHeight;

    public ComGridAdapter(Context mContext, int spacing, int padding, int columns) {
        super(mContext);
        itemWidth = computeItemWidth(columns, spacing, padding, columns);
        itemHeight = itemWidth;

    }

    // The first argument is not used; the width is split over columnCount items.
    public int computeItemWidth(int itemRows, int spacing, int padding, int columnCount) {
        // Example: a 1080 px screen with padding 30, spacing 20 and 4 columns gives (1080 - 60 -
        // 60) / 4 = 240 px; integer division drops any remainder.
        itemWidth = (Tools.getScreenWidth() - padding * 2 - (columnCount - 1) * spacing) / columnCount;
        return itemWidth;
    }

    @Override
    protected void onSetViewHolder(int position, Object itemInfo, BaseListAdapterExt.BaseViewHolder mHolder) {
        super.onSetViewHolder(position, itemInfo, mHolder);
    }

    /**
     * Writes the stored size into the image's existing layout params object; height equals width,
     * so cells come out square.
     */
    public void applyItemSize(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;

    }


}
