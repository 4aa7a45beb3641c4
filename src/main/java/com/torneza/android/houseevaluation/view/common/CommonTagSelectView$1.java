/*
 * Item-click listener for the tag selector's list: it rewrites the selected flags in the clicked
 * list, then refreshes the selector's adapter so the change is redrawn.
 */
package com.torneza.android.houseevaluation.view.common;

import com.torneza.android.houseevaluation.adapter.HouseTagAdapter$OnRecyclerViewItemClickListener;
import com.torneza.bean.TagItem;

import java.util.ArrayList;

class CommonTagSelectView$1 implements HouseTagAdapter$OnRecyclerViewItemClickListener {
    final CommonTagSelectView view;

    CommonTagSelectView$1(CommonTagSelectView view) {
        this.view = view;
    }

    // Single selection: toggles the clicked tag and clears all others
    @Override
    public void onItemClick(ArrayList<TagItem> items, int position) {
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                // Tapping the tag that is already selected clears it, leaving none selected; for
                // example, flags 0,1,0 and a tap on index 1 give 0,0,0.
                if (items.get(i).selected == 1) {
                    items.get(i).selected = 0;
                } else {
                    items.get(i).selected = 1;
                }
            } else {
                items.get(i).selected = 0;
            }
        }
        view.adapter.notifyDataSetChanged();
    }
}
