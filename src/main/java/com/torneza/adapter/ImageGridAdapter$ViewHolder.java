/*
 * Holds the thumbnail and check-mark views of one grid cell, plus the adapter that built it, so a
 * cell's selection mark can be updated in place.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.ImageView;

import com.torneza.android.R;

class ImageGridAdapter$ViewHolder {
    final ImageGridAdapter adapter;
    ImageView thumbImage;
    ImageView checkImage;

    ImageGridAdapter$ViewHolder(ImageGridAdapter adapter, View view) {
        this.adapter = adapter;
        thumbImage = (ImageView) view.findViewById(R.id.imageView);
        checkImage = (ImageView) view.findViewById(R.id.tv_check);
    }
}
