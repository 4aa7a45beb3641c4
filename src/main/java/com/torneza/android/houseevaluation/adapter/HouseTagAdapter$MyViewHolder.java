/*
 * Holds the tag TextView found in each inflated tag item, so the adapter can set its text, style
 * and size without looking it up again.
 */
package com.torneza.android.houseevaluation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;

class HouseTagAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    final TextView tagText;

    final HouseTagAdapter adapter;

    public HouseTagAdapter$MyViewHolder(HouseTagAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tagText = (TextView) itemView.findViewById(R.id.tag_text);
    }
}
