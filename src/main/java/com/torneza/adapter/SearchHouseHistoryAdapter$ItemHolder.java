/*
 * Caches the views of one search-history row, which holds three alternative layouts. There is a
 * title-and-editions block, a query-and-tags block with a delete icon, and a plain keyword line,
 * plus a divider whose margin marks the last row. The adapter shows one layout per row depending
 * on the channel.
 */
package com.torneza.adapter;

import com.torneza.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SearchHouseHistoryAdapter$ItemHolder {
    public TextView keyWordText;
    public View divider;
    public ImageView deleteIcon;
    public RelativeLayout tagLayout;
    public TextView queryText;
    public TextView tagText;
    public RelativeLayout historyLayout;
    public TextView titleText;
    public TextView editionsText;

    public SearchHouseHistoryAdapter$ItemHolder(View convertView) {
        this.historyLayout = (RelativeLayout)convertView.findViewById(R.id.layout_second);
        this.titleText = (TextView)convertView.findViewById(R.id.title_text);
        this.editionsText = (TextView)convertView.findViewById(R.id.editions_text);
        this.keyWordText = (TextView)convertView.findViewById(R.id.key_word_text);
        this.divider = convertView.findViewById(R.id.divider);
        this.deleteIcon = (ImageView)convertView.findViewById(R.id.delete_icon);
        this.tagLayout = (RelativeLayout)convertView.findViewById(R.id.tag_layout);
        this.queryText = (TextView)convertView.findViewById(R.id.search_text);
        this.tagText = (TextView)convertView.findViewById(R.id.tag_text);

    }
}
