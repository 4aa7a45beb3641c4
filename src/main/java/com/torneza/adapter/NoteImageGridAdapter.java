/*
 * Shows up to nine photo tiles for a note. In edit mode, an extra "add" tile follows the photos
 * while there are fewer than nine. Each photo tile shows its upload state, from progress or
 * failure text, and its image, read from a local file when one exists and from a sized remote URL
 * otherwise. Delete clicks go to the hosting context, which must implement the delete callback.
 */
package com.torneza.adapter;

import com.torneza.android.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.bean.ImageItem;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

import java.io.File;

public class NoteImageGridAdapter extends BaseListAdapter<ImageItem> {

    /**
     * 0 edit 1 read
     */
    private int editMode = 0;
    /**
     * Taken from the constructor's context, so that context must implement the callback or the
     * cast throws.
     */
    NoteImageGridAdapter$IDeletePhotoListener deleteListener;

    @Override
    public int getCount() {
        // Under nine items, edit mode adds one slot for the add tile: 3 items give 4 in edit mode
        // and 3 in read mode. Nine or more items always give 9, so any items past the ninth are
        // never shown.
        if (getItems().size() < 9) {
            return editMode == 0 ? getItems().size() + 1 : getItems().size();
        } else {
            return 9;
        }
    }

    public NoteImageGridAdapter(Context context) {
        super(context);
        deleteListener = (NoteImageGridAdapter$IDeletePhotoListener) context;
    }

    /**
     * Refreshes the grid at once, because the mode changes both the count and whether delete
     * buttons and the add tile appear.
     */
    public void setEditMode(int mode) {
        this.editMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new tile on every call and never reuses convertView, so each tile gets fresh
        // views and a fresh holder.
        convertView = inflater.inflate(R.layout.view_item_time_line_publish_photo, null);
        NoteImageGridAdapter$ItemHolder holder = new NoteImageGridAdapter$ItemHolder(convertView);
        convertView.setTag(holder);

        // The add tile is the last slot, and only while fewer than nine items are present in edit
        // mode. These are the same conditions under which getCount adds that slot.
        if (position == getCount() - 1 && getItems().size() < 9 && editMode == 0) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.photoView.setImageResource(R.drawable.icon_photo_add);
            holder.progressBar.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
        } else {
            ImageItem item = getItem(position);
            holder.progressBar.setVisibility(View.VISIBLE);
            // A progress of -1 marks a failed upload and shows a full bar with the failure text.
            // Otherwise a non-empty upLoadId resets the bar to 0, and an empty one shows the
            // item's progress.
            if (item.progress != -1) {
                holder.statusText.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.upLoadId)) {
                    holder.progressBar.setProgress(item.progress);
                } else {
                    holder.progressBar.setProgress(0);
                }
            } else {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(100);
                holder.statusText.setText(R.string.upload_fail_text);
            }

            if (editMode == 0) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
            String path = item.getImagePath();
            // A path naming an existing file loads as a file URI. Anything else is treated as a
            // remote address with the 156x156 size suffix appended.
            if (path != null && new File(path).exists()) {
                LJImageLoader.getInstance().loadUrlWithOptions("file:///" + item.getImagePath(), holder.photoView,
                        imageOptions);
            } else {
                LJImageLoader.getInstance().loadUrlWithOptions(item.getImagePath() + ".156x156.jpg", holder.photoView, imageOptions);

            }
        }
        // The listener is attached on every tile, including the add tile, where the button is
        // hidden.
        holder.deleteButton.setOnClickListener(new NoteImageGridAdapter$1(this, position));
        return convertView;
    }
}
