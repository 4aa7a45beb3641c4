/*
 * Callback that receives the adapter's whole tag list and the tapped tag's position.
 */
package com.torneza.android.houseevaluation.adapter;

import com.torneza.bean.TagItem;

import java.util.ArrayList;

public interface HouseTagAdapter$OnRecyclerViewItemClickListener {

    void onItemClick(ArrayList<TagItem> tagItems, int position);
}
