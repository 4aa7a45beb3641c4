/*
 * Caches the content, name, subtitle, tag, delete and divider views of a school search history
 * row, so the adapter looks them up by id once per inflated row and reuses them through the view's
 * tag.
 */
package com.torneza.android.schoolhouse.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.android.R;

public class SearchSchoolHistoryAdapter$ItemHolder {
    public RelativeLayout contentLayout;
    public TextView nameText;
    public TextView subtitleText;
    public TextView tagText;
    public RelativeLayout deleteLayout;
    public View divider;

    /**
     * Casts throw ClassCastException when the layout gives an id another view type.
     */
    public SearchSchoolHistoryAdapter$ItemHolder(View convertView) {
        contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_content);
        nameText = (TextView) convertView.findViewById(R.id.tv_community_name);
        subtitleText = (TextView) convertView.findViewById(R.id.tv_community_subtitle);
        tagText = (TextView) convertView.findViewById(R.id.tv_tag);
        divider = convertView.findViewById(R.id.divider);
        deleteLayout = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
    }
}
