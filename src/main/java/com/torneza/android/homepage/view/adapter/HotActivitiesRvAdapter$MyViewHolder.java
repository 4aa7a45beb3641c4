/*
 * Holder for one hot-activity card, keeping its image view found once at creation so binding and
 * click setup can reach it directly.
 */
package com.torneza.android.homepage.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torneza.android.R;

class HotActivitiesRvAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    ImageView image;

    HotActivitiesRvAdapter$MyViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.image);
    }
}
