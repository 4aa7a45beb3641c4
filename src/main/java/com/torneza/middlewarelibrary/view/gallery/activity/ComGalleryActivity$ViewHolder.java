/*
 * Holds the title view of one group row. The horizontal list adapter fills titleView and does all
 * the binding, so this holder's own bindData is left empty.
 */
package com.torneza.middlewarelibrary.view.gallery.activity;

import android.content.Context;
import android.widget.TextView;

import com.torneza.middlewarelibrary.view.adapter.BaseListAdapterExt;

class ComGalleryActivity$ViewHolder extends BaseListAdapterExt.BaseViewHolder<ComGalleryActivity$PictureList> {

    TextView titleView;

    @Override
    protected void bindData(ComGalleryActivity$PictureList pictureList, Context context, int position) {
        // do nothing
    }
}
