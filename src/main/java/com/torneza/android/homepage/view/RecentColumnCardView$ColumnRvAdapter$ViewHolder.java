/*
 * Finds the five child views of a column item once, when the holder is created, so binding only
 * sets their content. The adapter tags the subscribe button and cover image with the item position
 * and tells them apart in its click handler by type.
 */
package com.torneza.android.homepage.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RecentColumnCardView$ColumnRvAdapter$ViewHolder extends RecyclerView.ViewHolder {
    ImageView coverImage;
    TextView followCountView;
    TextView lmNameView;
    TextView subscribeButton;
    TextView titleView;

    public RecentColumnCardView$ColumnRvAdapter$ViewHolder(View itemView) {
        super(itemView);
        this.lmNameView = (TextView) itemView.findViewById(2131756332);
        this.titleView = (TextView) itemView.findViewById(2131756329);
        this.followCountView = (TextView) itemView.findViewById(2131756334);
        this.subscribeButton = (TextView) itemView.findViewById(2131756335);
        this.coverImage = (ImageView) itemView.findViewById(2131756127);
    }
}
