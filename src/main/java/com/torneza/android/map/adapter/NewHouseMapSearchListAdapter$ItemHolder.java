/*
 * Holds the history icon, name, alias and count views of a search row, filled by ButterKnife from
 * the four @Bind ids.
 */
package com.torneza.android.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class NewHouseMapSearchListAdapter$ItemHolder {
    @Bind(R.id.search_history)
    public ImageView mHistoryIcon;
    @Bind(R.id.search_name)
    public TextView mResultName;
    @Bind(R.id.search_subname)
    public TextView mResultSubName;
    @Bind(R.id.tv_house_count)
    public TextView mHouseCount;

    /**
     * ButterKnife.bind fills the annotated fields from the given view through the matching
     * ViewBinder.
     */
    public NewHouseMapSearchListAdapter$ItemHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
