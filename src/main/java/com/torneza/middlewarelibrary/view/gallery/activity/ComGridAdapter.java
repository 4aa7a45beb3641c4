/*
 * Base for grid adapters whose cells are squares of one size with even spacing. The size is
 * computed from the screen width once, at construction, and subclasses apply it to each cell's
 * image view through applyItemSize.
 */
package com.torneza.middlewarelibrary.view.gallery.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.adapter.BaseListAdapterExt;

/**
 * 通用的固定框大小并且间距一样的GridAdapter
 */
public abstract class ComGridAdapter<T> extends BaseListAdapterExt<T> {

    private int itemWidth;
    private int itemHeight;

    public ComGridAdapter(Context context, int horizontalSpacing, int padding, int columnCount) {
        super(context);
        itemWidth = computeItemWidth(columnCount, horizontalSpacing, padding, columnCount);
        itemHeight = itemWidth;
    }

    public int computeItemWidth(int columns, int gap, int padding, int columnCount) {
        // Integer division drops any remainder: a 1080 px screen with padding 30, gap 15 and 3
        // columns gives (1080 - 60 - 30) / 3 = 330.
        itemWidth = (Tools.getScreenWidth() - padding * 2 - (columnCount - 1) * gap) / columnCount;
        return itemWidth;
    }

    @Override
    protected void bindData(int position, T item, BaseListAdapterExt.BaseViewHolder viewHolder) {
        super.bindData(position, item, viewHolder);
    }

    /**
     * Requires the view to already have LayoutParams; it sets their width and height in place.
     */
    public void applyItemSize(ImageView view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
    }
}
