/*
 * Shows local image files as a grid of 250-pixel thumbnails, each with a selection-box icon that
 * follows ImageItem.isSelected. getView binds cells through a ViewHolder stored in each view's
 * tag. updateSelectBox lets a caller refresh just the icon of one visible cell after toggling its
 * selection, without rebinding the whole grid.
 */
package com.cydetec.sh.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so counting works before any items are supplied.
     */
    private List<ImageItem> imageItems = new ArrayList<>();
    private Activity activity;
    ViewHolder holder;

    public GridAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses the caller's list as is, so later addImageItems calls append to that same list.
     */
    public GridAdapter(List<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }

    public void setImageItems(List<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }

    /**
     * Appends to the current list without notifying observers, so the caller must refresh the
     * grid.
     */
    public void addImageItems(List<ImageItem> list) {
        this.imageItems.addAll(list);
    }

    @Override public int getCount() {
        return imageItems.size();
    }

    @Override public Object getItem(int position) {
        return imageItems.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the application context and creates a holder only for a new view; a
            // recycled view already has its holder in its tag.
            convertView = View.inflate(AppApplication.getContext(), R.layout.view_select_picture_griditem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        ImageItem item = (ImageItem) getItem(position);

        String imgPath = "file:///" + item.getImagePath();
        holder.picView.loadUrlWithSize(imgPath, 250, 250);

        if (!item.isSelected()) {
            holder.selectBox.setImageResource(R.drawable.icon_chat_album_unselected);
        } else {
            holder.selectBox.setImageResource(R.drawable.icon_chat_album_selected);
        }

        return convertView;
    }

    /**
     * The view passed in must be the grid cell at this position with a tag set by getView; a null
     * view is ignored.
     */
    public final void updateSelectBox(int position, View convertView) {
        if (convertView != null) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            ImageItem item = (ImageItem) getItem(position);
            if (item.isSelected()) {
                holder.selectBox.setImageResource(R.drawable.icon_chat_album_selected);
            } else {
                holder.selectBox.setImageResource(R.drawable.icon_chat_album_unselected);
            }
        }
    }

    public static class ViewHolder {
        LLImageView picView;
        ImageView selectBox;

        private ViewHolder(View itemView) {
            this.picView = (LLImageView) itemView.findViewById(R.id.iv_pic);
            // Fixes the thumbnail view at 250 by 250 pixels, the same size getView loads.
            this.picView.setLayoutParams(new RelativeLayout.LayoutParams(250, 250));
            this.selectBox = (ImageView) itemView.findViewById(R.id.iv_selectbox);
        }
    }

}
