/*
 * Lists map filter names and draws the row at the selected index in a highlight color. The
 * constructor takes the initial selection, and setSelectedIndex changes it and refreshes the rows.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.UIUtils;

public class MapFilterListAdapter extends BaseListAdapter<String> {

    /**
     * -1 matches no position, so no row is highlighted. The only constructor overwrites this
     * value.
     */
    private int selectedIndex = -1;

    public MapFilterListAdapter(Context context, int selectedIndex) {
        super(context);
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapFilterListAdapter$ItemHolder itemHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_map_filter_list, null);
            itemHolder = new MapFilterListAdapter$ItemHolder(this, convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (MapFilterListAdapter$ItemHolder) convertView.getTag();
        }

        itemHolder.nameText.setText(getItems().get(position));
        // The regular color is set first and only overridden for the selected row, so a recycled
        // row that was highlighted is reset.
        itemHolder.nameText.setTextColor(UIUtils.getColor(R.color.secondhand_page_tab_text_bg2));
        if(selectedIndex == position){
            itemHolder.nameText.setTextColor(UIUtils.getColor(R.color.dl_tuijian_text_bacg));
        }
        return convertView;
    }
}
