/*
 * Shows local images in a grid, each cell holding a thumbnail loaded from the item's file path and
 * a mark for whether the item is selected. getView builds or reuses a cell and sets both.
 * updateCheckState refreshes only the mark of a cell already on screen, using the holder in its
 * tag. The class also implements the picker activity's select-listener interface.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.android.news.PicSelectActivity;
import com.torneza.bean.ImageItem;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

public class ImageGridAdapter extends BaseListAdapter<ImageItem> implements PicSelectActivity.onSelectListener {
    public ImageGridAdapter(Context context) {
        super(context);
    }

    /**
     * Lets a caller change one cell's mark without rebinding the grid, and ignores a null view.
     * The view must come from getView, because its tag is cast to this adapter's holder. The
     * position must also belong to that view's item.
     */
    public void updateCheckState(int position, View convertView) {
        if (convertView != null) {
            ImageGridAdapter$ViewHolder view = (ImageGridAdapter$ViewHolder) convertView.getTag();
            ImageItem item = getItem(position);
            if (item.isSelected()) {
                view.checkImage.setImageResource(R.drawable.icon_data_select);
            } else {
                view.checkImage.setImageResource(R.drawable.icon_data_unselect);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridAdapter$ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview_loupan_image, parent, false);
            viewHolder = new ImageGridAdapter$ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageGridAdapter$ViewHolder) convertView.getTag();
        }

        ImageItem item = getItem(position);
        // The path is prefixed to form a file URL, and a placeholder shows while the image loads.
        LJImageLoader.getInstance().loadUrlWithOptions("file:///" + item.getImagePath(),
                                                       viewHolder.thumbImage,
                                                       new ImageOptions().setPlaceholder(
                                                               R.drawable.placeholder_img));
        if (item.isSelected()) {
            viewHolder.checkImage.setImageResource(R.drawable.icon_data_select);
        } else {
            viewHolder.checkImage.setImageResource(R.drawable.icon_data_unselect);
        }
        return convertView;
    }
}
