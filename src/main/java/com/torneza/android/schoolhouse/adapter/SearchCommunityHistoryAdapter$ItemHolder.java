/*
 * Holds the six child views of a search history row, looked up by id once so the adapter can keep
 * the holder as the row's tag and reuse it on every later bind.
 */
package com.torneza.android.schoolhouse.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.android.R;

public class SearchCommunityHistoryAdapter$ItemHolder {
    public RelativeLayout contentLayout;
    public TextView nameText;
    public TextView subtitleText;
    public TextView tagText;
    public RelativeLayout deleteLayout;
    public View divider;

    /**
     * Each cast throws ClassCastException if the layout gives that id a different view type.
     */
    public SearchCommunityHistoryAdapter$ItemHolder(View convertView) {
        contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_content);
        nameText = (TextView) convertView.findViewById(R.id.tv_community_name);
        subtitleText = (TextView) convertView.findViewById(R.id.tv_community_subtitle);
        tagText = (TextView) convertView.findViewById(R.id.tv_tag);
        divider = convertView.findViewById(R.id.divider);
        deleteLayout = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
    }
}
